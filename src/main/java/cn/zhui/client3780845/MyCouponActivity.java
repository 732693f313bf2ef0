package cn.zhui.client3780845;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3780845.component.XListView;
import unnamed.Coupon;
import unnamed.CouponAdapter;
import unnamed.CouponDrawRunnable;
import unnamed.CouponHandler;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResult;
import unnamed.CouponLoadRunnable;
import unnamed.CouponPageLoadRunnable;
import unnamed.CouponRedeemClickListener;
import unnamed.CouponRefreshDoneRunnable;
import unnamed.CouponLoadMoreDoneRunnable;
import unnamed.DialogDismissClickListener;
import unnamed.CouponDrawCloseClickListener;
import unnamed.LoadingDialog;

/**
 * My coupons (type 270): the user's coupons page by page, an empty view when there are none,
 * redeeming a code, and accepting or rejecting a coupon sent by someone else.
 */
public class MyCouponActivity extends Activity implements View.OnClickListener, XListView.IXListViewListener {

	/**
	 * A load returning fewer coupons than this is taken as the last page. For example, 20 allows
	 * more pages, while 7 ends the list.
	 */
	private static final int PAGE_SIZE = 20;
	private Handler handler;
	private Dialog progressDialog;
	private XListView listView;
	private View emptyView;
	/** The coupons shown: the first load and the pages after it. */
	private ArrayList coupons;
	private CouponListResult pageResult;
	/**
	 * Pages count from 1.
	 */
	private int currentPage = 1;
	private int pageCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_coupon);
		// The handler is built on the main thread; the worker threads post their results through
		// it.
		handler = new CouponHandler(this);
		progressDialog = LoadingDialog.create(this);
		listView = (XListView) findViewById(R.id.coupon_list);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		emptyView = findViewById(R.id.coupon_empty);
		findViewById(R.id.coupon_redeem_btn).setOnClickListener(this);
		// The first load runs at once, and its done step ends the list's refresh state.
		load(new CouponLoadRunnable(this), new CouponRefreshDoneRunnable(this));
	}

	/** Pulled down: the first page again. */
	public void onRefresh() {
		refreshCoupons(this);
	}

	/** The list's end: the next page, then the list's loading state ends. */
	public void onLoadMore() {
		// The page number is raised before the load, so the page runnable reads the next page.
		currentPage++;
		load(new CouponPageLoadRunnable(this), new CouponLoadMoreDoneRunnable(this));
	}

	/** Runs load on a worker thread, then after (which ends the list's loading state) on this one. */
	private void load(final Runnable load, final Runnable after) {
		// after is posted only once load returns normally. If load throws, the thread ends and
		// after never runs.
		new Thread(new Runnable() {
			public void run() {
				load.run();
				handler.post(after);
			}
		}).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Marks this as the screen in front for the shared app state.
		MyApplication.currentActivity = this;
	}

	/** The redeem button: a dialog asking for the code. */
	public void onClick(View v) {
		// A new dialog is built on each tap.
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.coupon_redeem_dialog);
		EditText code = (EditText) dialog.findViewById(R.id.coupon_code);
		dialog.findViewById(R.id.coupon_code_ok).setOnClickListener(new CouponRedeemClickListener(this, code, dialog));
		dialog.findViewById(R.id.coupon_code_cancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
		dialog.show();
	}

	public static Activity getContext(MyCouponActivity a) {
		return a;
	}

	public static Handler getHandler(MyCouponActivity a) {
		return a.handler;
	}

	public static Dialog getProgressDialog(MyCouponActivity a) {
		return a.progressDialog;
	}

	public static XListView getListView(MyCouponActivity a) {
		return a.listView;
	}

	public static View getEmptyView(MyCouponActivity a) {
		return a.emptyView;
	}

	public static ArrayList getLoadedCoupons(MyCouponActivity a) {
		return a.coupons;
	}

	/** The first load is the first page; a short one is the last. */
	public static void setLoadedCoupons(MyCouponActivity a, ArrayList list) {
		a.coupons = list;
		// A first load always resets paging to page 1.
		a.currentPage = 1;
		a.listView.isLastPage = list.size() < PAGE_SIZE;
	}

	public static ArrayList getCouponList(MyCouponActivity a) {
		return a.coupons;
	}

	public static void setCouponList(MyCouponActivity a, ArrayList list) {
		a.coupons = list;
	}

	public static CouponListResult getPageResult(MyCouponActivity a) {
		return a.pageResult;
	}

	public static void setPageResult(MyCouponActivity a, CouponListResult result) {
		a.pageResult = result;
	}

	public static int getCurrentPage(MyCouponActivity a) {
		return a.currentPage;
	}

	public static void setCurrentPage(MyCouponActivity a, int page) {
		a.currentPage = page;
	}

	public static int getPageCount(MyCouponActivity a) {
		return a.pageCount;
	}

	public static void setPageCount(MyCouponActivity a, int count) {
		a.pageCount = count;
	}

	/** Loads the first page again, in place of what is shown. */
	public static void refreshCoupons(MyCouponActivity a) {
		// The page is reset before the load, so the page runnable fetches page 1.
		a.currentPage = 1;
		a.load(new CouponPageLoadRunnable(a), new CouponRefreshDoneRunnable(a));
	}

	/** Shows the coupons after a page load: the same list is redrawn, a new one is bound. */
	public static void refreshList(MyCouponActivity a) {
		// Every call shows the list over the empty view.
		a.listView.setVisibility(View.VISIBLE);
		a.emptyView.setVisibility(View.GONE);
		ListAdapter adapter = a.listView.getAdapter();
		// The list may wrap its adapter to add header or footer views, so it is unwrapped to reach
		// the CouponAdapter.
		if (adapter instanceof HeaderViewListAdapter)
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		if (adapter instanceof CouponAdapter && ((CouponAdapter) adapter).isShowing(a.coupons))
			((CouponAdapter) adapter).notifyDataSetChanged();
		else
			a.listView.setAdapter(new CouponAdapter(a, a, a.coupons));
	}

	/** Ends the list's refresh and page loading once a load is done. */
	public static void drawMode(MyCouponActivity a) {
		a.listView.stopRefresh();
		a.listView.stopLoadMore();
	}

	public static void requestDrawCoupon(MyCouponActivity a, String code) {
		// The progress dialog is shown before the worker starts, so it is up for the whole
		// request.
		a.progressDialog.show();
		new Thread(new CouponDrawRunnable(a, code)).start();
	}

	/** Shows the coupon drawn; closing the dialog reloads the list. */
	public static void showDrawResult(MyCouponActivity a, Coupon coupon) {
		Dialog dialog = new Dialog(a);
		dialog.setContentView(R.layout.coupon_draw_result);
		((TextView) dialog.findViewById(R.id.coupon_draw_text)).setText(a.getString(R.string.coupon_drawn, coupon.amount, coupon.title));
		dialog.findViewById(R.id.coupon_draw_close).setOnClickListener(new CouponDrawCloseClickListener(a, dialog));
		dialog.show();
	}
}
