/*
 * Shows a paged feed in an XListView. bindData takes the first page and its paging numbers;
 * pulling to refresh and reaching the list's end each start a new thread running a refresh or
 * append task that gets the view and can use these static accessors and the main-looper handler.
 * onLoadComplete stops both list spinners once a load ends.
 */
package cn.zhui.client3780845.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.component.XListView;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicItem;
import unnamed.FriendDynamicAppendTask;
import unnamed.FriendDynamicPage;
import unnamed.FriendDynamicRefreshTask;

/**
 * The friends' feed (type 262): what friends posted and shared, page by page; pulling down loads
 * it again, the list's end loads the next page.
 */
public class WeShopFriendDynamicView extends RelativeLayout {

	private BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final XListView listView;
	private FriendDynamicAdapter adapter;
	private ArrayList<FriendDynamicItem> items = new ArrayList<FriendDynamicItem>();
	/**
	 * volatile so that writes are visible across the UI thread and the task threads that can reach
	 * these fields through the accessors.
	 */
	private volatile int page;
	private volatile int totalPages;

	public WeShopFriendDynamicView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_friend_dynamic, this);
		listView = (XListView) findViewById(R.id.friend_dynamic_list);
		final WeShopFriendDynamicView v = this;
		listView.setXListViewListener(new XListView.IXListViewListener() {
			public void onRefresh() {
				new Thread(new FriendDynamicRefreshTask(v)).start();
			}

			public void onLoadMore() {
				// Incremented on the UI thread before the thread starts, so the new value is
				// visible when the append task runs; page 2 of 5 becomes 3.
				page++;
				new Thread(new FriendDynamicAppendTask(v)).start();
			}
		});
	}

	/** Shows the first page that the load task fetched. */
	public void bindData(BaseActivity activity, FriendDynamicPage first) {
		this.activity = activity;
		setItems(this, first.items);
		// Paging numbers come from the fetched page's pageInfo, not from a count of the items.
		page = first.pageInfo.currentPage;
		totalPages = first.pageInfo.pageCount;
		// page 1 of 1 marks the last page, and so does a pageCount of 0.
		listView.isLastPage = page >= totalPages;
		// The adapter is given the list that setItems just filtered and stored.
		adapter = new FriendDynamicAdapter(this, activity, items);
		listView.setAdapter(adapter);
	}

	/** A load ended, with or without data: the list's spinners stop. */
	public static void onLoadComplete(WeShopFriendDynamicView v) {
		// Both spinners are stopped because this method does not know which kind of load ended.
		v.listView.stopRefresh();
		v.listView.stopLoadMore();
	}

	public static BaseActivity getActivity(WeShopFriendDynamicView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopFriendDynamicView v) {
		return v.handler;
	}

	/**
	 * Returns the XListView itself.
	 */
	public static XListView getLoadMoreState(WeShopFriendDynamicView v) {
		return v.listView;
	}

	public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView v) {
		return v.adapter;
	}

	public static ArrayList<FriendDynamicItem> getItems(WeShopFriendDynamicView v) {
		return v.items;
	}

	/** The feed's entries, without shares (type 4) whose shared entry is gone. */
	public static void setItems(WeShopFriendDynamicView v, ArrayList<FriendDynamicItem> items) {
		// Removes entries through the iterator while walking the list, which avoids
		// ConcurrentModificationException; the caller's list itself is changed.
		for (Iterator<FriendDynamicItem> it = items.iterator(); it.hasNext(); ) {
			FriendDynamicItem item = it.next();
			if (item.type == 4 && item.innerItem.content == null)
				it.remove();
		}
		// Stores the caller's list by reference instead of copying it.
		v.items = items;
	}

	public static int getPage(WeShopFriendDynamicView v) {
		return v.page;
	}

	public static void setPage(WeShopFriendDynamicView v, int page) {
		v.page = page;
	}

	public static int getTotalPages(WeShopFriendDynamicView v) {
		return v.totalPages;
	}

	public static void setTotalPages(WeShopFriendDynamicView v, int totalPages) {
		v.totalPages = totalPages;
	}
}
