/*
 * Shows a shop cart inside the OrderView layout weshop_cart. bind attaches the layout, stores the
 * server result, installs the activity's result callback, wires the select-all and checkout
 * buttons, then posts CartRefreshTask to fill the list. cartItems is one flat list in which rows
 * whose info is null are shop headers and the others are lines, tied together by groupId. checkAll
 * and checkGroup change the checks, and updateChecks then derives the header and select-all
 * states, records each row's state by position and sums the total. checkout sends the checked line
 * ids from a worker thread and, on success, opens the order screen for a result.
 */
package cn.zhui.client3780845.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ApiClient;
import unnamed.ShopCartAdapter;
import unnamed.CartItem;
import unnamed.CartLoadTask;
import unnamed.CartRefreshTask;
import unnamed.CartResultHandler;
import unnamed.CartDialogDismissListener;
import unnamed.OrderCartResult;
import unnamed.ShopCartResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The shop cart (type 250): the lines grouped by shop, each with a check, a select-all check, the
 * total of the checked lines and the checkout, or the empty-cart notice.
 */
public class WeShopCartView extends OrderView {

	/**
	 * Static, so one adapter set through setCartAdapter is shared by every cart view; updateChecks
	 * skips the redraw while it is null.
	 */
	private static ShopCartAdapter cartAdapter;
	/**
	 * Row position to checked state, rewritten by each updateChecks so it mirrors cartItems index
	 * for index.
	 */
	public HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
	private ShopCartResult cartResult;
	private ArrayList<CartItem> cartItems = new ArrayList<CartItem>();
	/**
	 * -1 means no row has focus.
	 */
	private int focusPosition = -1;
	private int focusItemId;
	private boolean pendingRefresh;

	public WeShopCartView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ShopCartResult result) {
		attach(activity, R.layout.weshop_cart);
		cartResult = result;
		activity.activityResultListener = new CartResultHandler(this);
		// Acts as a toggle: if every row is already checked it unchecks all, otherwise it checks
		// all.
		findViewById(R.id.rl_checkbutton).setOnClickListener(v -> checkAll(!isAllChecked()));
		findViewById(R.id.cart_checkout).setOnClickListener(v -> checkout());
		refreshDisplay(this);
	}

	@Override
	protected DialogInterface.OnClickListener dismissListener() {
		return new CartDialogDismissListener(this);
	}

	/** Checks or unchecks every line and shop. */
	public void checkAll(boolean checked) {
		// Sets headers as well as lines; updateChecks then recomputes each header from its lines.
		for (CartItem item : cartItems)
			item.checked = checked;
		updateChecks();
	}

	/** Checks or unchecks every line of the shop whose header is at position. */
	public void checkGroup(int position) {
		// position must be a header row; its flipped state is copied to every line with the same
		// groupId, and other shops' rows are untouched.
		CartItem header = cartItems.get(position);
		header.checked = !header.checked;
		for (CartItem item : cartItems)
			if (item.info != null && item.groupId == header.groupId)
				item.checked = header.checked;
		updateChecks();
	}

	/**
	 * Makes each shop header and the select-all check follow the lines under them, then shows
	 * the total of the checked lines.
	 */
	public void updateChecks() {
		// An empty cart never shows select-all as checked. Example: a header whose lines are
		// 10.00×0.8 (checked) and 5.00×1 (unchecked) becomes unchecked, all ends false, and the
		// total is 8.00.
		boolean all = !cartItems.isEmpty();
		double total = 0;
		for (int i = 0; i < cartItems.size(); i++) {
			CartItem item = cartItems.get(i);
			// A header (null info) starts true and is ANDed with each of its lines, so it is
			// checked only when all its lines are; a header with no lines stays checked.
			if (item.info == null) {
				item.checked = true;
				for (CartItem line : cartItems)
					if (line.info != null && line.groupId == item.groupId)
						item.checked &= line.checked;
			} else if (item.checked) {
				// Adds price times discount once per checked line; no quantity factor enters here.
				total += item.price * item.discount;
			}
			// Includes the headers' recomputed states, so select-all is checked only when every
			// header and every line is.
			all &= item.checked;
			checkedStates.put(i, item.checked);
		}
		getCartIcon(this).setImageResource(all ? R.drawable.icon_checkbox_checked : R.drawable.icon_checkbox_unchecked);
		// Two decimals in the default locale, so 8.0 shows as "8.00".
		getTotalText(this).setText(String.format("%.2f", total));
		if (cartAdapter != null)
			cartAdapter.notifyDataSetChanged();
	}

	private boolean isAllChecked() {
		for (CartItem item : cartItems)
			if (!item.checked)
				return false;
		// Unlike updateChecks, this reads the stored checks as they are and does not recompute
		// headers first.
		return !cartItems.isEmpty();
	}

	/** The cart lines (LineID) that are checked, comma-separated. */
	public String getCheckedLines() {
		// Lines with ids 12 and 15 checked give "12,15"; headers are skipped and no comma is added
		// before the first id.
		StringBuilder lines = new StringBuilder();
		for (CartItem item : cartItems)
			if (item.info != null && item.checked)
				lines.append(lines.length() == 0 ? "" : ",").append(item.id);
		return lines.toString();
	}

	/** Opens the checkout of the checked lines; the cart reloads when an order was placed. */
	private void checkout() {
		final String lines = getCheckedLines();
		// With nothing checked, a message is shown and no request is sent.
		if (lines.length() == 0) {
			showMessage(this, activity, activity.getString(R.string.cart_choose_lines));
			return;
		}
		loadingDialog.show();
		// The network call runs off the main thread; each outcome posts back to the handler, so
		// the dialog is dismissed and views are touched on the UI thread.
		new Thread(() -> {
			try {
				OrderCartResult result = ApiClient.getOrderCart(activity, lines);
				handler.post(() -> {
					loadingDialog.dismiss();
					if (!result.status.success) {
						showMessage(this, activity, result.status.message);
						return;
					}
					Intent intent = new Intent(activity, BaseActivity.class);
					intent.putExtra("OrderCartInfo", result);
					// Started for a result with request code 60123, so the returning order screen
					// can be told apart from other results.
					activity.startActivityForResult(intent, 60123);
				});
			} catch (Exception e) {
				handler.post(() -> {
					loadingDialog.dismiss();
					showMessage(this, activity, activity.getString(unnamed.R.string.api_load_fail));
				});
			}
		}).start();
	}

	public static BaseActivity getActivity(WeShopCartView v) {
		return v.activity;
	}

	public static ShopCartResult getCartResult(WeShopCartView v) {
		return v.cartResult;
	}

	public static void setCartResult(WeShopCartView v, ShopCartResult result) {
		v.cartResult = result;
	}

	public static ArrayList<CartItem> getCartItems(WeShopCartView v) {
		return v.cartItems;
	}

	public static void setCartItems(WeShopCartView v, ArrayList<CartItem> items) {
		v.cartItems = items;
	}

	/**
	 * Looked up in the attached layout on every call, so these return null before bind has
	 * attached it.
	 */
	public static ListView getListView(WeShopCartView v) {
		return (ListView) v.findViewById(R.id.listView_cart);
	}

	public static TextView getTotalText(WeShopCartView v) {
		return (TextView) v.findViewById(R.id.cart_total);
	}

	public static ImageView getCartIcon(WeShopCartView v) {
		return (ImageView) v.findViewById(R.id.cart_select_all);
	}

	public static int getFocusPosition(WeShopCartView v) {
		return v.focusPosition;
	}

	public static void setFocusPosition(WeShopCartView v, int position) {
		v.focusPosition = position;
	}

	public static void setFocusItemId(WeShopCartView v, int id) {
		v.focusItemId = id;
	}

	public static boolean isPendingRefresh(WeShopCartView v) {
		return v.pendingRefresh;
	}

	public static void setPendingRefresh(WeShopCartView v, boolean pending) {
		v.pendingRefresh = pending;
	}

	public static ShopCartAdapter getCartAdapter() {
		return cartAdapter;
	}

	public static void setCartAdapter(ShopCartAdapter adapter) {
		cartAdapter = adapter;
	}

	/** Shows the stored cart again (on the main thread). */
	public static void refreshDisplay(WeShopCartView v) {
		v.handler.post(new CartRefreshTask(v));
	}

	/** Loads the cart from the server again and shows it. */
	public static void reloadCart(WeShopCartView v) {
		// Fetches on a new thread, whereas refreshDisplay only shows the stored cart again.
		new Thread(new CartLoadTask(v)).start();
	}
}
