package cn.zhui.client3780845.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.GridView;

import cn.zhui.client3780845.BaseActivity;
import unnamed.ActionItem;
import unnamed.GridLoadListener;
import unnamed.GridScrollListener;
import unnamed.ImageTextGridAdapter;
import unnamed.ImageTextGridLoader;
import unnamed.ItemData;
import unnamed.ListData;
import unnamed.ListRequest;
import unnamed.LoadingDialog;

import java.util.ArrayList;

/**
 * A grid of pictures with their titles, 20 a page; scrolling to the end loads the next page.
 */
public class CListGridImgTxtView extends FrameLayout {

	private static final int COLUMNS = 2;

	private BaseActivity activity;
	private ListRequest request;
	private String params;
	private final GridView gridView;
	private ImageTextGridAdapter gridAdapter;
	private final ArrayList<ItemData> items = new ArrayList<ItemData>();
	private final Runnable loadRunnable = new ImageTextGridLoader(this);
	private LoadingDialog loadingDialog;
	private int page = 1;
	private int pageCount = 1;
	private int lastFirstVisible = -1;
	private boolean loading;
	private boolean refreshing;

	public CListGridImgTxtView(Context context) {
		super(context);
		gridView = new GridView(context);
		gridView.setNumColumns(COLUMNS);
		gridView.setOnScrollListener(new GridScrollListener(this));
		addView(gridView, new LayoutParams(-1, -1));
	}

	/** Shows the first page that the load task brought; later pages use the same request. */
	public void bind(BaseActivity activity, ActionItem actionItem, String param, ListData data) {
		this.activity = activity;
		request = new ListRequest(actionItem);
		params = param;
		loadingDialog = LoadingDialog.create(activity);
		// Each cell is half the screen width: 720 px gives 360-px cells.
		gridAdapter = new ImageTextGridAdapter(activity, activity.screenWidth / COLUMNS);
		gridView.setAdapter(gridAdapter);
		refreshing = true;
		// The first page is shown at once on the calling thread, not posted.
		onPageLoaded(this, data);
	}

	/** Adds a loaded page to the cells (or, when refreshing, puts it in their place). */
	public static void onPageLoaded(CListGridImgTxtView v, ListData data) {
		// A refresh replaces the cells; any other page is added after them.
		if (v.refreshing)
			v.items.clear();
		v.items.addAll(data.items);
		// Page info is required here: a result without it throws, and loading stays true.
		v.page = data.page.index;
		v.pageCount = data.page.count;
		// loading is cleared on success and on failure, so a later page can start.
		v.loading = false;
		new GridLoadListener(v).call();
	}

	/** A page failed: the page it asked for can be asked again. */
	public static void onPageFailed(CListGridImgTxtView v) {
		v.loading = false;
		// Only nextPage moved page forward, so only a failed next page steps back; a failed
		// refresh keeps page at 1.
		if (!v.refreshing)
			v.page--;
	}

	/** Loads page 1 again in place of the cells. */
	public static void reload(CListGridImgTxtView v) {
		v.page = 1;
		v.lastFirstVisible = -1;
		v.refreshing = true;
		// loading is set before the thread starts, so it is already true while the load runs.
		v.loading = true;
		v.loadingDialog.show();
		new Thread(v.loadRunnable).start();
	}

	public static BaseActivity getActivity(CListGridImgTxtView v) {
		return v.activity;
	}

	public static ListRequest getRequest(CListGridImgTxtView v) {
		return v.request;
	}

	public static String getParams(CListGridImgTxtView v) {
		return v.params;
	}

	public static ImageTextGridAdapter getGridAdapter(CListGridImgTxtView v) {
		return v.gridAdapter;
	}

	public static ArrayList<ItemData> getItems(CListGridImgTxtView v) {
		return v.items;
	}

	public static int getLastFirstVisible(CListGridImgTxtView v) {
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridImgTxtView v, int first) {
		v.lastFirstVisible = first;
	}

	public static Runnable getLoadRunnable(CListGridImgTxtView v) {
		return v.loadRunnable;
	}

	public static LoadingDialog getLoadingDialog(CListGridImgTxtView v) {
		return v.loadingDialog;
	}

	public static int getPage(CListGridImgTxtView v) {
		return v.page;
	}

	public static int getPageCount(CListGridImgTxtView v) {
		return v.pageCount;
	}

	public static boolean isLoading(CListGridImgTxtView v) {
		return v.loading;
	}

	/** Moves on to the next page, which the loader then fetches. */
	public static void nextPage(CListGridImgTxtView v) {
		v.page++;
		v.loading = true;
	}

	public static void setRefreshing(CListGridImgTxtView v, boolean refreshing) {
		v.refreshing = refreshing;
	}
}
