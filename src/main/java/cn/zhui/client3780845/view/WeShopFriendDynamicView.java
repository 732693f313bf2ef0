package cn.zhui.client3780845.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.zhui.client3780845.BaseActivity;
import unnamed.FriendDynamicItem;
import unnamed.FriendDynamicPage;

/**
 * The friends' feed (type 262): what friends posted and shared, page by page.
 */
public class WeShopFriendDynamicView extends RelativeLayout {

	private BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ArrayList<FriendDynamicItem> items = new ArrayList<FriendDynamicItem>();
	private int page;
	private int totalPages;

	public WeShopFriendDynamicView(Context context) {
		super(context);
	}

	/** Shows the first page that the load task fetched. */
	public void bindData(BaseActivity activity, FriendDynamicPage first) {
		this.activity = activity;
		items = first.items;
		page = first.pageInfo.currentPage;
		totalPages = first.pageInfo.pageCount;
	}

	public static BaseActivity getActivity(WeShopFriendDynamicView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopFriendDynamicView v) {
		return v.handler;
	}

	public static ArrayList<FriendDynamicItem> getItems(WeShopFriendDynamicView v) {
		return v.items;
	}

	public static void setItems(WeShopFriendDynamicView v, ArrayList<FriendDynamicItem> items) {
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
