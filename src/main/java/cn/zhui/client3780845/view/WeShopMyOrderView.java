/*
 * Lists the user's orders inside an OrderView layout. bind stores the filter and the hint,
 * connects the home button, an activity result listener and a scroll listener, then records the
 * first result and posts an OrderListUpdater to show it. Later pages follow the same path through
 * setOrderResponse and onOrdersLoaded. pageIndex, totalPages, currentPage and loading are kept
 * here and read by the helper classes through static accessors. showOrder starts a detail load for
 * a single order.
 */
package cn.zhui.client3780845.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActionItem;
import unnamed.MyOrderDismissDialogListener;
import unnamed.MyOrderActivityResultListener;
import unnamed.MyOrderAdapterHelper;
import unnamed.MyOrderHomeClickListener;
import unnamed.MyOrderResult;
import unnamed.MyOrderScrollListener;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderGroup;
import unnamed.OrderItemAdapter;
import unnamed.OrderListUpdater;
import unnamed.OrderLoadTask;

import java.util.ArrayList;

/**
 * My orders (type 232): the filter's hint, a row per order with its actions, more pages as the
 * list reaches its end (same filter), and a reload when a screen it opened reports a change.
 */
public class WeShopMyOrderView extends OrderView {

	private final ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();
	private MyOrderResult orderResponse;
	/**
	 * Never null: bind turns a null filter into an empty string.
	 */
	private String filter = "";
	private int pageIndex = 1;
	/**
	 * Stays 1 until a result sets it from pageCount.
	 */
	private int totalPages = 1;
	/**
	 * Starts at -1, below any list position, until setCurrentPage records one.
	 */
	private int currentPage = -1;
	private boolean loading;
	private OrderItemAdapter adapter;
	private MyOrderAdapterHelper adapterHelper;

	public WeShopMyOrderView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, MyOrderResult result, String hint, String filter) {
		attach(activity, R.layout.weshop_my_order);
		this.filter = filter == null ? "" : filter;
		adapterHelper = new MyOrderAdapterHelper(this);
		setText(R.id.my_order_hint, hint == null ? "" : hint);
		findViewById(R.id.my_order_home).setOnClickListener(new MyOrderHomeClickListener(this));
		activity.activityResultListener = new MyOrderActivityResultListener(this);
		final MyOrderScrollListener scroll = new MyOrderScrollListener(this);
		// This wrapper ignores scroll-state changes and forwards only the positions, because
		// MyOrderScrollListener takes just first, visible and total.
		getListView(this).setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				scroll.onScroll(first, visible, total);
			}
		});
		// The response is stored before the post, so the updater reads this result and its page
		// count.
		setOrderResponse(this, result);
		onOrdersLoaded(this);
	}

	/** Opens an order's detail. */
	public void showOrder(OrderGroup order) {
		ActionItem detail = new ActionItem();
		// The detail request uses type 238, the shop name as its title, and "TID=" plus the order
		// id; for example, id 57 gives "TID=57".
		detail.actionType = 238;
		detail.title = order.shopName;
		detail.actionParam = "TID=" + order.id;
		// The load runs on the hosting activity, not on this view.
		new OrderDetailLoadTask(activity, detail, 1, null, null, null).execute();
	}

	@Override
	protected DialogInterface.OnClickListener dismissListener() {
		return new MyOrderDismissDialogListener(this);
	}

	public static OrderItemAdapter getAdapter(WeShopMyOrderView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopMyOrderView v, OrderItemAdapter adapter) {
		v.adapter = adapter;
	}

	public static MyOrderAdapterHelper getAdapterHelper(WeShopMyOrderView v) {
		return v.adapterHelper;
	}

	/** Shows the page just loaded (on the main thread). */
	public static void onOrdersLoaded(WeShopMyOrderView v) {
		// Goes through the handler inherited from OrderView, so the list changes happen on that
		// handler's thread even when a load finishes elsewhere.
		v.handler.post(new OrderListUpdater(v));
	}

	public static OrderLoadTask getLoadTask(WeShopMyOrderView v) {
		// Returns a new task on each call, so every load gets its own instance.
		return new OrderLoadTask(v);
	}

	/** What an order's second action sends besides its own parameters. */
	public static String getActionCallback(WeShopMyOrderView v) {
		// Always the empty string, so nothing is added.
		return "";
	}

	public static ListView getListView(WeShopMyOrderView v) {
		return (ListView) v.findViewById(R.id.my_order_list);
	}

	public static View getFooterView(WeShopMyOrderView v) {
		return v.findViewById(R.id.my_order_footer);
	}

	public static ArrayList<OrderGroup> getOrders(WeShopMyOrderView v) {
		return v.orders;
	}

	public static MyOrderResult getOrderResponse(WeShopMyOrderView v) {
		return v.orderResponse;
	}

	public static void setOrderResponse(WeShopMyOrderView v, MyOrderResult result) {
		v.orderResponse = result;
		// totalPages follows each new result; a null result throws here.
		v.totalPages = result.pageCount;
	}

	/** The filter the list was opened with ("FilterType=n"); every page keeps it. */
	public static String getFilter(WeShopMyOrderView v) {
		return v.filter;
	}

	public static int getPageIndex(WeShopMyOrderView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopMyOrderView v, int page) {
		v.pageIndex = page;
	}

	public static void incrementPage(WeShopMyOrderView v) {
		// Only advances the index; loading is set separately through setLoading.
		v.pageIndex++;
	}

	public static int getTotalPages(WeShopMyOrderView v) {
		return v.totalPages;
	}

	public static int getCurrentPage(WeShopMyOrderView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopMyOrderView v, int position) {
		v.currentPage = position;
	}

	public static boolean isLoading(WeShopMyOrderView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMyOrderView v, boolean loading) {
		v.loading = loading;
	}
}
