/*
 * Stacks a back-home button, the list and a progress-bar footer that starts hidden. Scroll
 * positions are forwarded to a ScrollLoadListener; the paging state it needs is exposed by the
 * static accessors, and advancePage moves to the next page. setData keeps the activity and the
 * action and passes the first result to onPageLoaded. A success either appends to or replaces the
 * rows; a failure rolls the page back and shows a toast.
 */
package cn.zhui.client3780845.view;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActionItem;
import unnamed.BackToMainClickListener;
import unnamed.FavoriteListLoader;
import unnamed.FavoriteListResult;
import unnamed.GoodsRowAdapter;
import unnamed.PersonalCenterEntry;
import unnamed.ScrollCallback;
import unnamed.ScrollLoadListener;

import java.util.ArrayList;

/**
 * The user's favourite goods, 20 a page; scrolling to the end loads the next page.
 */
public class CListView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem actionItem;
	private final ListView listView;
	private final ProgressBar footerView;
	private final ArrayList<PersonalCenterEntry> items = new ArrayList<PersonalCenterEntry>();
	private GoodsRowAdapter adapter;
	private int page = 1;
	private int pageCount = 1;
	/**
	 * Starts at -1, which is not a valid row index; it is read and written only through the
	 * accessors.
	 */
	private int lastVisibleIndex = -1;
	private boolean loading;
	private boolean refreshing;
	private final Runnable loader = new FavoriteListLoader(this);

	public CListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		footerView = new ProgressBar(context);
		// onPageLoaded hides the footer again after every result, successful or not.
		footerView.setVisibility(GONE);
		Button home = new Button(context);
		home.setText(R.string.list_back_home);
		home.setOnClickListener(new BackToMainClickListener(this));
		addView(home, new LayoutParams(-1, -2));
		// Zero height with weight 1 makes the list fill the space the button and footer leave.
		addView(listView, new LayoutParams(-1, 0, 1));
		addView(footerView, new LayoutParams(-1, -2));
		final ScrollCallback scroll = new ScrollLoadListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScroll(AbsListView view, int first, int visible, int total) {
				scroll.onScroll(first, visible, total);
			}

			// Scroll state changes are ignored; only positions are passed on.
			public void onScrollStateChanged(AbsListView view, int state) {
			}
		});
	}

	/** Shows the first page that the load task brought. */
	public void setData(BaseActivity activity, ActionItem actionItem, FavoriteListResult result) {
		this.activity = activity;
		this.actionItem = actionItem;
		onPageLoaded(this, result);
	}

	/** Adds a loaded page (or, when refreshing, puts it in place of the rows); null means it failed. */
	public static void onPageLoaded(CListView v, FavoriteListResult result) {
		v.loading = false;
		v.footerView.setVisibility(GONE);
		// A null or unsuccessful result steps page back by one, undoing advancePage, so the same
		// page can be requested again; for example, a failed page 3 returns page to 2. The rows
		// are left unchanged.
		if (result == null || !result.status.success) {
			v.page--;
			// A null result has no message, so the generic load-failure string is shown; otherwise
			// the server's message is shown.
			Toast.makeText(v.activity, result == null ? v.activity.getString(R.string.api_load_fail) : result.status.message, Toast.LENGTH_SHORT).show();
			return;
		}
		if (v.refreshing)
			v.items.clear();
		v.items.addAll(result.items);
		// The page and page count are taken from the result, not from the local counter.
		v.page = result.page.index;
		v.pageCount = result.page.count;
		// The first successful page creates the adapter over items; later pages only notify it,
		// because items is the list it was given.
		if (v.adapter == null) {
			v.adapter = new GoodsRowAdapter(v.activity, v.items);
			v.listView.setAdapter(v.adapter);
		} else {
			v.adapter.notifyDataSetChanged();
		}
	}

	public static BaseActivity getActivity(CListView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(CListView v) {
		return v.actionItem;
	}

	public static int getLastVisibleIndex(CListView v) {
		return v.lastVisibleIndex;
	}

	public static void setLastVisibleIndex(CListView v, int index) {
		v.lastVisibleIndex = index;
	}

	public static int getPage(CListView v) {
		return v.page;
	}

	public static int getPageCount(CListView v) {
		return v.pageCount;
	}

	/** Moves on to the next page, which the loader then fetches. */
	public static void advancePage(CListView v) {
		v.page++;
		v.loading = true;
	}

	public static boolean isLoading(CListView v) {
		return v.loading;
	}

	/** Whether the next load replaces the rows (a refresh) rather than adding to them. */
	public static void setHasMore(CListView v, boolean refreshing) {
		// onPageLoaded never resets this flag, so it stays in force for every later page until it
		// is set again.
		v.refreshing = refreshing;
	}

	public static ProgressBar getFooterView(CListView v) {
		return v.footerView;
	}

	public static Runnable getLoader(CListView v) {
		return v.loader;
	}
}
