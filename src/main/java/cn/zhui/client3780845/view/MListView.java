package cn.zhui.client3780845.view;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.component.XListView;
import unnamed.ActionItem;
import unnamed.CouponListResult;
import unnamed.ListDataUpdateTask;
import unnamed.CouponGoodsAdapter;
import unnamed.ListLoadTask;
import unnamed.ListRefreshRunnable;
import unnamed.ListResetRunnable;
import unnamed.PersonalCenterEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods that a coupon can be used on, 20 a page, in an XListView: pulling down reloads page
 * 1, the footer loads the next page, and a row opens its goods.
 */
public class MListView extends FrameLayout implements XListView.IXListViewListener {

	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * No looper given: tied to the looper of the thread that builds the view.
	 */
	private final Handler handler = new Handler();
	private final XListView listView;
	private CouponListResult listInfo;
	private CouponListResult listResult;
	private List<PersonalCenterEntry> items = new ArrayList<PersonalCenterEntry>();
	private int currentPage = 1;
	private int pageCount = 1;
	private CouponGoodsAdapter adapter;

	public MListView(Context context) {
		super(context);
		listView = new XListView(context);
		listView.setXListViewListener(this);
		addView(listView, new LayoutParams(-1, -1));
	}

	/** Shows the first page that the load task brought; later pages come from its url. */
	public void bind(BaseActivity activity, ActionItem actionItem, CouponListResult result) {
		this.activity = activity;
		this.actionItem = actionItem;
		// listInfo keeps the first result; listResult is replaced by each later load.
		listInfo = result;
		listResult = result;
		// Without page info the list stays at page 1 of 1 and so counts as the last page.
		if (result.page != null) {
			currentPage = result.page.index;
			pageCount = result.page.count;
		}
		// For example, index 2 of 3 leaves more to load; 3 of 3 is the last page.
		listView.isLastPage = currentPage >= pageCount;
		listView.stopRefresh();
		updateListView(this);
	}

	public void onRefresh() {
		currentPage = 1;
		handler.post(new ListRefreshRunnable(this));
	}

	public void onLoadMore() {
		// Advanced before the load, which reads the current page.
		currentPage++;
		handler.post(new ListResetRunnable(this));
	}

	/** Loads the current page off the main thread, then ends the list's refresh or page load. */
	public static void reload(final MListView v) {
		// The load runs off the main thread; both stop calls follow on the handler, whichever
		// gesture started it.
		new Thread() {
			public void run() {
				new ListLoadTask(v).run();
				v.handler.post(new Runnable() {
					public void run() {
						v.listView.stopRefresh();
						v.listView.stopLoadMore();
					}
				});
			}
		}.start();
	}

	/** Shows the page in listResult: added to the rows, or in their place for page 1. */
	public static void updateListView(MListView v) {
		// Posted, so it can be called from the load thread.
		v.handler.post(new ListDataUpdateTask(v));
	}

	public static CouponGoodsAdapter getAdapter(MListView v) {
		return v.adapter;
	}

	public static void setAdapter(MListView v, CouponGoodsAdapter adapter) {
		v.adapter = adapter;
	}

	/** The helper object that the rows' adapter is given: this list. */
	public static Object getOrderHolder(MListView v) {
		return v;
	}

	public static BaseActivity getActivity(MListView v) {
		return v.activity;
	}

	public static Handler getHandler(MListView v) {
		return v.handler;
	}

	public static int getCurrentPage(MListView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(MListView v, int page) {
		v.currentPage = page;
	}

	public static int getPageCount(MListView v) {
		return v.pageCount;
	}

	public static void setPageCount(MListView v, int count) {
		v.pageCount = count;
	}

	public static List getItems(MListView v) {
		return v.items;
	}

	public static void setItems(MListView v, List items) {
		v.items = items;
	}

	public static CouponListResult getListInfo(MListView v) {
		return v.listInfo;
	}

	public static CouponListResult getListResult(MListView v) {
		return v.listResult;
	}

	public static void setListResult(MListView v, CouponListResult result) {
		v.listResult = result;
	}

	public static XListView getListView(MListView v) {
		return v.listView;
	}
}
