/*
 * Shows a paged content list with a progress bar beneath it. bind takes a first page that is
 * already loaded and posts ListUpdateRunnable to put it on screen. Scrolls are forwarded to
 * ListScrollListener, and reload runs ListLoadRunnable on a new thread from page 1. postUpdate
 * copies the page index and count from the current ListData before each posted update, and
 * onLoadFinished hides the footer and clears refreshing. Page, loading and refreshing state is
 * shared with those helpers through the static accessors.
 */
package cn.zhui.client3780845.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionResult;
import unnamed.ItemData;
import unnamed.ItemEntry;
import unnamed.ListData;
import unnamed.ListLoadRunnable;
import unnamed.ListRefreshListener;
import unnamed.ListReloadListener;
import unnamed.ListRequest;
import unnamed.ListScrollListener;
import unnamed.ListUpdateRunnable;
import unnamed.NetworkUtil;
import unnamed.ScrollCallback;

import java.util.ArrayList;

/**
 * A content list of items (picture, title, summary) or of entries that open their children,
 * 20 a page; scrolling to the end loads the next page.
 */
public class CListFullView extends LinearLayout {

	private BaseActivity activity;
	private ListRequest listSource;
	private String extraParam;
	private final ListView listView;
	private final ProgressBar footerView;
	/**
	 * new Handler() binds to the looper of the constructing thread, so the view must be built on
	 * the main thread for posted updates to run there.
	 */
	private final Handler uiHandler = new Handler();
	private final ArrayList<ItemData> items = new ArrayList<ItemData>();
	private final ArrayList<ItemEntry> entries = new ArrayList<ItemEntry>();
	private final ListLoadRunnable loadRunnable = new ListLoadRunnable(this);
	private ListData listResult;
	/**
	 * page and pageCount start at 1, and postUpdate overwrites them whenever the result carries
	 * page info.
	 */
	private int page = 1;
	private int pageCount = 1;
	/**
	 * -1 means no first-visible position has been recorded; reload sets it back to -1 along with
	 * the page.
	 */
	private int lastFirstVisible = -1;
	private boolean loading;
	private boolean refreshing;
	private boolean loadFailed;

	public CListFullView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		footerView = new ProgressBar(context);
		footerView.setVisibility(GONE);
		// Height 0 with weight 1 lets the list take all the height the footer leaves, so the
		// progress bar stays at the bottom.
		addView(listView, new LayoutParams(-1, 0, 1));
		addView(footerView, new LayoutParams(-1, -2));
		// The platform's four-argument callback is narrowed to ScrollCallback's three; the
		// AbsListView argument is dropped and scroll-state changes are ignored.
		final ScrollCallback scroll = new ListScrollListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScroll(AbsListView view, int first, int visible, int total) {
				scroll.onScroll(first, visible, total);
			}

			public void onScrollStateChanged(AbsListView view, int state) {
			}
		});
	}

	/** Shows the first page that the load task brought; later pages use the same request. */
	public void bind(BaseActivity activity, ActionItem actionItem, String param, ListData data) {
		this.activity = activity;
		listSource = new ListRequest(actionItem);
		extraParam = param;
		listResult = data;
		// Marked as refreshing before the first posted update, as reload does.
		refreshing = true;
		postUpdate(this);
	}

	/** Offers the server's actions for a failed load, and a retry unless it forbids one. */
	public void showResult(ActionResult result) {
		onLoadFinished(this);
		final ArrayList<ActionItem> actions = result.actions;
		// One slot more than the actions when a retry is allowed, e.g. 2 actions with noMore false
		// give 3 labels, index 2 being Retry.
		CharSequence[] labels = new CharSequence[actions.size() + (result.noMore ? 0 : 1)];
		for (int i = 0; i < actions.size(); i++)
			labels[i] = actions.get(i).title;
		if (!result.noMore)
			labels[actions.size()] = activity.getString(R.string.Retry);
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(labels, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Any index past the actions can only be the Retry row.
				if (which < actions.size())
					ActionLauncher.startContextAction(activity, actions.get(which), null);
				else
					new ListReloadListener(CListFullView.this).reload();
			}
		}).show();
	}

	/** Loads page 1 again in place of the rows. */
	public static void reload(CListFullView v) {
		// page returns to 1 and the footer shows while the fetch runs on a new thread, not on the
		// caller's.
		v.page = 1;
		v.lastFirstVisible = -1;
		v.refreshing = true;
		v.footerView.setVisibility(VISIBLE);
		new Thread(v.loadRunnable).start();
	}

	/** Ends a load: the footer goes and the rows show the new page. */
	public static void onLoadFinished(CListFullView v) {
		// Only the footer and refreshing change here; loading is left as it was.
		v.footerView.setVisibility(GONE);
		v.refreshing = false;
	}

	public static void postUpdate(CListFullView v) {
		// A result without page info keeps the current page and count.
		if (v.listResult.page != null) {
			v.page = v.listResult.page.index;
			v.pageCount = v.listResult.page.count;
		}
		v.uiHandler.post(new ListUpdateRunnable(v));
	}

	public static BaseActivity getActivity(CListFullView v) {
		return v.activity;
	}

	public static ArrayList getItems(CListFullView v) {
		return v.items;
	}

	public static ArrayList getEntries(CListFullView v) {
		return v.entries;
	}

	public static String getExtraParam(CListFullView v) {
		return v.extraParam;
	}

	public static ProgressBar getFooterView(CListFullView v) {
		return v.footerView;
	}

	/** The row picture size in px, which the adapters load pictures at. */
	public static int getItemConfig(CListFullView v) {
		// 72dp converted to pixels for the current screen, e.g. 144 px at density 2.
		return NetworkUtil.dpToPx(v.getContext(), 72);
	}

	public static ListView getListView(CListFullView v) {
		return v.listView;
	}

	public static ListRequest getListSource(CListFullView v) {
		return v.listSource;
	}

	public static int getLastFirstVisible(CListFullView v) {
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListFullView v, int first) {
		v.lastFirstVisible = first;
	}

	public static ListData getListResult(CListFullView v) {
		return v.listResult;
	}

	public static void setListResult(CListFullView v, ListData data) {
		v.listResult = data;
	}

	public static ListLoadRunnable getLoadRunnable(CListFullView v) {
		return v.loadRunnable;
	}

	public static int getPage(CListFullView v) {
		return v.page;
	}

	public static int getPageCount(CListFullView v) {
		return v.pageCount;
	}

	public static void nextPage(CListFullView v) {
		// Only advances the counter; it fetches nothing.
		v.page++;
	}

	public static Handler getUiHandler(CListFullView v) {
		return v.uiHandler;
	}

	public static boolean isLoading(CListFullView v) {
		return v.loading;
	}

	public static void setLoading(CListFullView v, boolean loading) {
		v.loading = loading;
	}

	public static boolean isRefreshing(CListFullView v) {
		return v.refreshing;
	}

	public static void setRefreshing(CListFullView v, boolean refreshing) {
		v.refreshing = refreshing;
	}

	public static void setLoadFailed(CListFullView v, boolean failed) {
		v.loadFailed = failed;
	}
}
