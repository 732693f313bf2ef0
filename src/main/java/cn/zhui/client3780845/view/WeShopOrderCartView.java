/*
 * Builds the checkout screen for a cart split by shop. bind flattens every shop's goods lines into
 * one row list, tags each row with its shop index, adds a footer row for each shop, and fills the
 * four per-shop maps keyed by that same index. The amount is tracked as goodsTotal, discount and
 * shippingFee, and showTotal prints their combination clamped at zero. The activity's result
 * listener wraps ReceiverResultListener so that a chosen receiver also updates the cart's address,
 * and bind replays it once with the cart's own receiver. Seller remarks and coupons build up as
 * appended parameter strings that the helpers read back.
 */
package cn.zhui.client3780845.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.CancelDialogListener;
import unnamed.CartGroupInfo;
import unnamed.CartItem;
import unnamed.OrderCartCouponAdapter;
import unnamed.CartSelection;
import unnamed.CheckoutClickListener;
import unnamed.OrderCartActionListener;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartItemClickListener;
import unnamed.OrderCartItemState;
import unnamed.OrderCartResult;
import unnamed.OrderCartShop;
import unnamed.OrderLineItem;
import unnamed.ReceiverClickListener;
import unnamed.ReceiverInfo;
import unnamed.ReceiverResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Multi-shop checkout (from the cart, request 60123): the receiver, each shop's goods, shipping
 * (priced for the receiver's city), coupon and remark, the total, and the submit that leads to
 * payment or to the finished page.
 */
public class WeShopOrderCartView extends OrderView {

	/** By shop index: the shop's shipping (id = the shop's id). */
	public HashMap<Integer, ArrayList<CartGroupInfo>> groupOptions = new HashMap<Integer, ArrayList<CartGroupInfo>>();
	/** By shop index: the coupons the shop takes (the first is "none"). */
	public HashMap<Integer, ArrayList<OrderLineItem>> groupPromotions = new HashMap<Integer, ArrayList<OrderLineItem>>();
	/** By shop index: the coupon chosen. */
	public HashMap<Integer, OrderCartItemState> itemStates = new HashMap<Integer, OrderCartItemState>();
	/** By shop index: the remark to the seller (count = the shop's id). */
	public HashMap<Integer, CartSelection> sellerRemarks = new HashMap<Integer, CartSelection>();
	private OrderCartResult cartInfo;
	private OrderCartAdapter adapter;
	private OrderCartCouponAdapter listAdapter;
	/**
	 * Stays 0 until a helper sets it through setReceiverId.
	 */
	private long receiverId;
	private int shippingReceiverId;
	/**
	 * Stays -1 until a helper calls setPromotionId.
	 */
	private int promotionId = -1;
	private double goodsTotal;
	private double discount;
	private double shippingFee;
	/**
	 * Both strings start empty and grow only by appending, until a setter replaces them.
	 */
	private String sellerCommentParams = "";
	private String couponParams = "";

	public WeShopOrderCartView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, OrderCartResult cart) {
		attach(activity, R.layout.weshop_order_cart);
		cartInfo = cart;
		ArrayList<CartItem> rows = new ArrayList<CartItem>();
		// g is the shop's position: it is the key in all four maps and the groupId of the shop's
		// rows, so shops are addressed by position, not by id.
		for (int g = 0; g < cart.shops.size(); g++) {
			OrderCartShop shop = cart.shops.get(g);
			for (CartItem line : shop.lines) {
				line.groupId = g;
				rows.add(line);
			}
			// Flags the shop's last goods line. Each shop needs at least one line, because with
			// none this reads index -1 and throws.
			shop.lines.get(shop.lines.size() - 1).grouped = true;
			// A footer row holds the shop's name and goods subtotal; for example, shops of 30 and
			// 45 give footers of 30 and 45 and a goodsTotal of 75.
			CartItem footer = new CartItem();
			footer.groupId = g;
			footer.name = shop.name;
			footer.price = shop.goodsTotal;
			rows.add(footer);
			// Each shop gets exactly one shipping option, built from its own code and text.
			CartGroupInfo shipping = new CartGroupInfo(this);
			shipping.id = shop.id;
			shipping.code = shop.shippingCode;
			shipping.name = shop.shippingText;
			ArrayList<CartGroupInfo> options = new ArrayList<CartGroupInfo>();
			options.add(shipping);
			groupOptions.put(g, options);
			// The shop's own coupon list is stored, so flags set in the coupon dialog change these
			// same objects.
			groupPromotions.put(g, shop.coupons);
			OrderCartItemState state = new OrderCartItemState(this);
			state.index = g;
			itemStates.put(g, state);
			CartSelection remark = new CartSelection(this);
			remark.count = shop.id;
			sellerRemarks.put(g, remark);
			goodsTotal += shop.goodsTotal;
		}
		adapter = new OrderCartAdapter(this, rows, activity);
		((ListView) findViewById(R.id.order_cart_list)).setAdapter(adapter);
		findViewById(R.id.order_cart_submit).setOnClickListener(new CheckoutClickListener(this));
		findViewById(R.id.order_cart_receiver).setOnClickListener(new ReceiverClickListener(this));
		// actionLink must not be null; when it is empty, the action view keeps its layout state.
		if (cart.actionLink.length() > 0) {
			findViewById(R.id.order_cart_action).setVisibility(VISIBLE);
			findViewById(R.id.order_cart_action).setOnClickListener(new OrderCartActionListener(this));
		}
		final ReceiverResultListener receivers = new ReceiverResultListener(this);
		// Runs for every activity result. It copies the address only for request 60234 with result
		// 10002 or 10003 and a ReceiverInfo extra, and always passes the result on to
		// ReceiverResultListener afterwards.
		activity.activityResultListener = (request, result, data) -> {
			// When data is null, receiver is null and the address stays as it was.
			ReceiverInfo receiver = data == null ? null : (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
			if (request == 60234 && (result == 10002 || result == 10003) && receiver != null)
				cartInfo.receiverAddress = receiver.address;
			receivers.onActivityResult(request, result, data);
		};
		// The cart's own receiver is replayed as if the user had picked it, so it takes the same
		// path as a user's pick.
		if (cart.receiver != null)
			activity.activityResultListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", cart.receiver));
		// discount and shippingFee are still 0 here, so the total shows goodsTotal alone.
		showTotal();
	}

	@Override
	protected DialogInterface.OnClickListener dismissListener() {
		return new CancelDialogListener(this);
	}

	private void showTotal() {
		// For example, goods 75, discount 10 and shipping 8 give 73.00, while a discount of 90
		// gives 0.00 instead of a negative amount. String.format uses the default locale, so the
		// decimal separator follows the device setting.
		getTotalText(this).setText(getCurrencySymbol(this) + String.format("%.2f", Math.max(0, goodsTotal - discount + shippingFee)));
	}

	/** Lists a shop's shipping choices in layout. */
	public void fillGroupOptions(List options, LinearLayout layout) {
		// Clears first, so repeated calls do not duplicate options; each option shows its code and
		// name separated by two spaces. Every element is cast to CartGroupInfo, so any other type
		// throws.
		layout.removeAllViews();
		for (Object o : options) {
			TextView option = new TextView(activity);
			option.setText(((CartGroupInfo) o).code + "  " + ((CartGroupInfo) o).name);
			layout.addView(option);
		}
	}

	/** Lets the user pick one of a shop's coupons; the rows show the pick once it closes. */
	public static void showGroupDialog(final WeShopOrderCartView v, int group, List<CartGroupInfo> options, final ArrayList<OrderLineItem> coupons) {
		Dialog dialog = new Dialog(v.activity);
		dialog.setContentView(R.layout.weshop_coupon_dialog);
		ListView list = (ListView) dialog.findViewById(R.id.coupon_dialog_list);
		// Replaced each time a dialog opens, so getListAdapter returns the adapter of the most
		// recent dialog.
		v.listAdapter = new OrderCartCouponAdapter(v, v.activity, coupons);
		list.setAdapter(v.listAdapter);
		list.setOnItemClickListener(new OrderCartItemClickListener(v, group, dialog));
		dialog.findViewById(R.id.coupon_dialog_close).setOnClickListener(view -> dialog.dismiss());
		// However the dialog closes, each coupon's checked flag is copied into selected and then
		// the cart rows refresh.
		dialog.setOnDismissListener(d -> {
			for (OrderLineItem coupon : coupons)
				coupon.selected = coupon.checked;
			v.adapter.notifyDataSetChanged();
		});
		dialog.show();
	}

	public static String getCartId(WeShopOrderCartView v) {
		return v.cartInfo.cartId;
	}

	public static OrderCartResult getCartInfo(WeShopOrderCartView v) {
		return v.cartInfo;
	}

	public static long getReceiverId(WeShopOrderCartView v) {
		return v.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView v, long id) {
		v.receiverId = id;
	}

	public static int getShippingReceiverId(WeShopOrderCartView v) {
		return v.shippingReceiverId;
	}

	public static void setShippingReceiverId(WeShopOrderCartView v, int id) {
		v.shippingReceiverId = id;
	}

	public static TextView getAddressView(WeShopOrderCartView v) {
		return (TextView) v.findViewById(R.id.order_cart_address);
	}

	public static TextView getPhoneView(WeShopOrderCartView v) {
		return (TextView) v.findViewById(R.id.order_cart_phone);
	}

	public static TextView getEmptyReceiverView(WeShopOrderCartView v) {
		return (TextView) v.findViewById(R.id.order_cart_no_receiver);
	}

	public static OrderCartAdapter getAdapter(WeShopOrderCartView v) {
		return v.adapter;
	}

	public static OrderCartCouponAdapter getListAdapter(WeShopOrderCartView v) {
		return v.listAdapter;
	}

	public static double getGoodsTotal(WeShopOrderCartView v) {
		return v.goodsTotal;
	}

	public static double getDiscount(WeShopOrderCartView v) {
		return v.discount;
	}

	public static double getShippingFee(WeShopOrderCartView v) {
		return v.shippingFee;
	}

	public static void setShippingFee(WeShopOrderCartView v, double fee) {
		v.shippingFee = fee;
	}

	/** A coupon was picked: its value comes off the total. */
	public static void addSelectedPrice(WeShopOrderCartView v, double amount) {
		// This and subtractSelectedPrice only change discount and do not redraw the total; adding
		// 5 and then subtracting 5 restores the previous value.
		v.discount += amount;
	}

	public static void subtractSelectedPrice(WeShopOrderCartView v, double amount) {
		v.discount -= amount;
	}

	public static TextView getTotalText(WeShopOrderCartView v) {
		return (TextView) v.findViewById(R.id.order_cart_total);
	}

	public static String getCurrencySymbol(WeShopOrderCartView v) {
		return v.getResources().getString(R.string.order_currency);
	}

	public static void setPromotionId(WeShopOrderCartView v, int id) {
		v.promotionId = id;
	}

	public static void appendSellerComment(WeShopOrderCartView v, String param) {
		// Appends to the existing string; no separator is inserted here.
		v.sellerCommentParams += param;
	}

	public static String getSellerCommentParams(WeShopOrderCartView v) {
		return v.sellerCommentParams;
	}

	public static void setSellerCommentParams(WeShopOrderCartView v, String params) {
		v.sellerCommentParams = params;
	}

	public static void appendCouponParam(WeShopOrderCartView v, String param) {
		v.couponParams += param;
	}

	public static String getCouponParams(WeShopOrderCartView v) {
		return v.couponParams;
	}

	public static void setCouponParams(WeShopOrderCartView v, String params) {
		v.couponParams = params;
	}
}
