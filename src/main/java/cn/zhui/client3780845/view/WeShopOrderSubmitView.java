/*
 * Shows the buy-now confirmation for an OrderSubmitResult and keeps the page's pricing state in
 * fields: count, freight, discount, coupon and bonus deductions, and total. The separate listener
 * classes read and change that state through the static accessors. bind fills the views, takes the
 * preselected coupon, works out the first total, wires the receiver, count, coupon, delivery and
 * submit controls, and hooks the activity's results so a returned receiver is stored before the
 * result is passed on. setPriceInfo prices the order again after a new response. bind must run
 * first, because the accessors that read order data go through orderInfo.
 */
package cn.zhui.client3780845.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.component.MyRange;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.OrderCouponItemClickListener;
import unnamed.DialogCloseListener;
import unnamed.OrderSubmitDialogDismissListener;
import unnamed.OrderBuyItem;
import unnamed.OrderLineItem;
import unnamed.OrderSubmitActionListener;
import unnamed.OrderSubmitAdapter;
import unnamed.OrderSubmitAltActionListener;
import unnamed.OrderSubmitResult;
import unnamed.QuantityDialogClickListener;
import unnamed.RangeSelectListener;
import unnamed.OrderSubmitReceiverClickListener;
import unnamed.ReceiverInfo;
import unnamed.OrderSubmitReceiverResultListener;
import unnamed.SubmitResultActionClickListener;
import unnamed.SubmitOrderClickListener;
import unnamed.SubmitResponse;

import java.util.ArrayList;

/**
 * Buy-now confirmation (type 230): the goods and count (bounded by the most that can be bought),
 * the receiver, a coupon, the delivery time, a comment, the total, and the submit that leads to
 * payment or to the finished page.
 */
public class WeShopOrderSubmitView extends OrderView {

	/**
	 * Set by bind; getOrderInfo, getSubmitResult and every accessor that reaches into the order
	 * dereference it, so before bind they throw NullPointerException.
	 */
	private OrderSubmitResult orderInfo;
	/**
	 * The count being chosen, starting at the response's count; setPriceInfo tests the coupon
	 * threshold against it, while getBuyCount keeps returning the response's count.
	 */
	private int newCount;
	/**
	 * countChanged and countDialog are read and written only through their static accessors;
	 * nothing else in this class uses them.
	 */
	private boolean countChanged;
	private Dialog countDialog;
	/**
	 * receiverId and areaId are likewise held only for the accessors and start at 0.
	 */
	private long receiverId;
	private int areaId;
	private double discount;
	private double freight;
	private double total;
	private double couponDeduction;
	private double bonusDeduction;
	/**
	 * -1 stands for no coupon as long as no coupon carries that id; setPriceInfo only deducts for
	 * a coupon whose id equals it.
	 */
	private int couponId = -1;
	/**
	 * Both start empty rather than null, so getDeliver's concatenation adds nothing until
	 * appendDeliver or setDeliverExtra changes deliverExtra.
	 */
	private String buyComment = "";
	private String deliverExtra = "";

	public WeShopOrderSubmitView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, OrderSubmitResult result) {
		attach(activity, R.layout.weshop_order_submit);
		// Must be stored before showDeliveryTime and bindCouponHint below, which read
		// orderInfo.deliveryTime and orderInfo.coupons.
		orderInfo = result;
		OrderBuyItem item = result.item;
		newCount = item.count;
		setText(R.id.order_submit_title, item.title);
		setText(R.id.order_submit_spec, item.spec);
		// The unit price is shown as its raw string, without the two-decimal formatting the totals
		// get.
		setText(R.id.order_submit_price, getCurrencySymbol(this) + item.price.value);
		getCountView(this).setText("" + item.count);
		discount = result.discount;
		freight = result.freight;
		showDeliveryTime();
		// If several coupons are selected with a nonzero state, the last one in the list wins; if
		// none is, couponId keeps its current value.
		for (OrderLineItem coupon : result.coupons)
			if (coupon.selected && coupon.state != 0)
				couponId = coupon.id;
		getCouponView(this).setText(R.string.order_choose_coupon);
		bindCouponHint(activity, getCouponHintView(this));
		getCouponView(this).setOnClickListener(v -> showCouponDialog());
		// The coupon is not subtracted here, only in setPriceInfo. Example: price "9.90", count 2,
		// discount 1, freight 5 gives 19.80 - 1 + 5 = 23.80. A price string that is not a number
		// makes parseDouble throw NumberFormatException.
		total = Double.parseDouble(item.price.value) * item.count - discount + freight;
		showTotal();
		findViewById(R.id.order_submit_receiver).setOnClickListener(new OrderSubmitReceiverClickListener(this));
		findViewById(R.id.order_submit_title).setOnClickListener(new SubmitResultActionClickListener(this));
		findViewById(R.id.order_submit_button).setOnClickListener(new SubmitOrderClickListener(this));
		ArrayList<ActionItem> actions = result.status.actions;
		LinearLayout buttons = (LinearLayout) findViewById(R.id.order_submit_actions);
		// At most the first two status actions get a button: index 0 gets
		// OrderSubmitActionListener and index 1 gets OrderSubmitAltActionListener; any further
		// actions get none.
		for (int i = 0; i < Math.min(2, actions.size()); i++) {
			Button button = new Button(activity);
			button.setText(actions.get(i).title);
			button.setOnClickListener(i == 0 ? new OrderSubmitActionListener(this) : new OrderSubmitAltActionListener(this));
			buttons.addView(button);
		}
		getCountView(this).setOnClickListener(new QuantityDialogClickListener(this));
		getDeliveryTimeTextView(this).setOnClickListener(v -> showDeliveryDialog());
		final OrderSubmitReceiverResultListener receivers = new OrderSubmitReceiverResultListener(this);
		// The initial receiver is taken out of the result and cleared, so orderInfo.receiver is
		// set only through the hook below, the same way as a receiver handed back by another page.
		final ReceiverInfo first = result.receiver;
		result.receiver = null;
		// Replaces any result listener the activity had before.
		activity.activityResultListener = (request, code, data) -> {
			ReceiverInfo receiver = data == null ? null : (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
			// Only request 60234 with result 10002 or 10003 and a non-null "ReceiverInfo" extra
			// updates the order's receiver. Every result, matching or not, is still passed to the
			// receiver listener.
			if (request == 60234 && (code == 10002 || code == 10003) && receiver != null)
				orderInfo.receiver = receiver;
			receivers.onActivityResult(request, code, data);
		};
		// Replays the initial receiver through the same hook as a 60234/10002 result, so it
		// reaches the receiver listener by the same path as a picked address.
		if (first != null)
			activity.activityResultListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", first));
	}

	@Override
	protected DialogInterface.OnClickListener dismissListener() {
		return new OrderSubmitDialogDismissListener(this);
	}

	private void showTotal() {
		// Both amounts use two decimals in the default locale, e.g. 23.8 is shown as the currency
		// symbol followed by "23.80".
		setText(R.id.order_submit_freight, getCurrencySymbol(this) + String.format("%.2f", freight));
		getTotalView(this).setText(getCurrencySymbol(this) + String.format("%.2f", total));
	}

	private void showDeliveryTime() {
		// The resource string is a format pattern that receives deliveryTime as its argument.
		getDeliveryTimeTextView(this).setText(String.format(getResources().getString(R.string.order_delivery_time), orderInfo.deliveryTime));
	}

	/** Lets the user pick in how many days the order is delivered. */
	private void showDeliveryDialog() {
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.weshop_delivery_dialog);
		MyRange range = (MyRange) dialog.findViewById(R.id.delivery_range);
		// The picker runs up to maxDeliveryTime and starts at the current delivery time, but at
		// least 1 even when that time is 0 or below.
		range.setMax(orderInfo.maxDeliveryTime);
		range.setCount(Math.max(1, orderInfo.deliveryTime));
		dialog.findViewById(R.id.delivery_confirm).setOnClickListener(new RangeSelectListener(this, dialog, range));
		dialog.show();
	}

	/** Lists the usable coupons; picking one prices the order with it. */
	private void showCouponDialog() {
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.weshop_coupon_dialog);
		ListView list = (ListView) dialog.findViewById(R.id.coupon_dialog_list);
		// The adapter receives the order's whole coupon list; OrderCouponItemClickListener gets
		// the dialog so it can act on it after a pick.
		list.setAdapter(new OrderSubmitAdapter(this, activity, orderInfo.coupons));
		list.setOnItemClickListener(new OrderCouponItemClickListener(this, dialog));
		dialog.findViewById(R.id.coupon_dialog_close).setOnClickListener(new DialogCloseListener(this, dialog));
		dialog.show();
	}

	/** Tells how many coupons the order can use. */
	public void bindCouponHint(BaseActivity activity, TextView hint) {
		// A coupon counts when its state is nonzero and its quantity is above zero. Example:
		// states 0, 1, 3 with quantities 1, 1, 0 give a count of 1.
		int usable = 0;
		for (OrderLineItem coupon : orderInfo.coupons)
			if (coupon.state != 0 && coupon.quantity > 0)
				usable++;
		hint.setText(activity.getString(R.string.order_coupon_hint, usable));
	}

	/** Starts the page's first action. */
	public static void performAction(WeShopOrderSubmitView v) {
		ActionLauncher.startAction(v.activity, v.orderInfo.status.actions.get(0), null);
	}

	/** Starts the page's second action. */
	public static void performAltAction(WeShopOrderSubmitView v) {
		// Index 1 exists only when the status had at least two actions, which is also the only
		// case in which bind adds the second button.
		ActionLauncher.startAction(v.activity, v.orderInfo.status.actions.get(1), null);
	}

	public static OrderSubmitResult getOrderInfo(WeShopOrderSubmitView v) {
		return v.orderInfo;
	}

	public static OrderBuyItem getOrderItem(WeShopOrderSubmitView v) {
		return v.orderInfo.item;
	}

	/**
	 * Returns the same object as getOrderInfo.
	 */
	public static OrderSubmitResult getSubmitResult(WeShopOrderSubmitView v) {
		return v.orderInfo;
	}

	public static int getNewCount(WeShopOrderSubmitView v) {
		return v.newCount;
	}

	public static void setNewCount(WeShopOrderSubmitView v, int count) {
		v.newCount = count;
	}

	/**
	 * The count from the response, which stays the same while newCount changes.
	 */
	public static int getBuyCount(WeShopOrderSubmitView v) {
		return v.orderInfo.item.count;
	}

	public static boolean isCountChanged(WeShopOrderSubmitView v) {
		return v.countChanged;
	}

	public static void setCountChanged(WeShopOrderSubmitView v, boolean changed) {
		v.countChanged = changed;
	}

	public static Dialog getCountDialog(WeShopOrderSubmitView v) {
		return v.countDialog;
	}

	public static void setCountDialog(WeShopOrderSubmitView v, Dialog dialog) {
		v.countDialog = dialog;
	}

	public static TextView getCountView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.order_submit_count);
	}

	public static long getReceiverId(WeShopOrderSubmitView v) {
		return v.receiverId;
	}

	public static void setReceiverId(WeShopOrderSubmitView v, long id) {
		v.receiverId = id;
	}

	public static int getAreaId(WeShopOrderSubmitView v) {
		return v.areaId;
	}

	public static void setAreaId(WeShopOrderSubmitView v, int id) {
		v.areaId = id;
	}

	public static TextView getReceiverLabel(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.order_submit_receiver_label);
	}

	public static TextView getReceiverNameView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.order_submit_receiver_name);
	}

	public static TextView getReceiverMobileView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.order_submit_receiver_mobile);
	}

	public static TextView getReceiverAddressView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.order_submit_receiver_address);
	}

	public static TextView getNoReceiverView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.order_submit_no_receiver);
	}

	/**
	 * Takes the freight and coupon discount of a new pricing, and totals the order again less the
	 * chosen coupon, as the submit takes it at the new count.
	 */
	public static void setPriceInfo(WeShopOrderSubmitView v, SubmitResponse response) {
		// A null or empty freight fee counts as 0; any other value must parse as a number.
		v.freight = response.freight.fee.value == null || response.freight.fee.value.equals("") ? 0 : Double.parseDouble(response.freight.fee.value);
		v.discount = Double.parseDouble(response.coupons.discount.value);
		// Reset first, so a coupon that is not found or whose rule is not met leaves no deduction.
		v.couponDeduction = 0;
		// Example: price "10" and newCount 3 give goods = 30.
		double goods = Double.parseDouble(v.orderInfo.item.price.value) * v.newCount;
		// State 3 always applies; state 1 applies only when goods are strictly above the
		// threshold. The deduction is capped at goods plus freight: with goods 30, threshold 25,
		// amount 50 and freight 5 it is min(50, 35) = 35, while a threshold of 30 gives none.
		for (OrderLineItem coupon : v.orderInfo.coupons)
			if (coupon.id == v.couponId && (coupon.state == 3 || coupon.state == 1 && goods > Double.parseDouble(coupon.threshold.value)))
				v.couponDeduction = Math.min(Double.parseDouble(coupon.amount.value), goods + v.freight);
		// Each new pricing clears the bonus deduction; it comes back only through
		// setBonusDeduction or applyDeduction.
		v.bonusDeduction = 0;
		// Example with price 10, item.count 3, discount 2, coupon 5 and freight 5: 30 - 2 - 5 + 5
		// = 28.
		v.total = Double.parseDouble(v.orderInfo.item.price.value) * v.orderInfo.item.count - v.discount - v.couponDeduction + v.freight;
		v.showTotal();
	}

	public static double getDiscount(WeShopOrderSubmitView v) {
		return v.discount;
	}

	public static void setDiscount(WeShopOrderSubmitView v, double discount) {
		v.discount = discount;
	}

	public static double getFreight(WeShopOrderSubmitView v) {
		return v.freight;
	}

	public static void setFreight(WeShopOrderSubmitView v, double freight) {
		v.freight = freight;
		// Redraws the freight label only; the total label changes only when showTotal runs.
		v.setText(R.id.order_submit_freight, getCurrencySymbol(v) + String.format("%.2f", freight));
	}

	public static double getTotal(WeShopOrderSubmitView v) {
		return v.total;
	}

	public static void setTotal(WeShopOrderSubmitView v, double total) {
		// Changes the field only, without redrawing the total label.
		v.total = total;
	}

	public static double getCouponDeduction(WeShopOrderSubmitView v) {
		return v.couponDeduction;
	}

	public static void setCouponDeduction(WeShopOrderSubmitView v, double amount) {
		v.couponDeduction = amount;
	}

	public static double getBonusDeduction(WeShopOrderSubmitView v) {
		return v.bonusDeduction;
	}

	public static void setBonusDeduction(WeShopOrderSubmitView v, double amount) {
		v.bonusDeduction = amount;
	}

	/** Gives back a deduction taken from the total. */
	public static void revertDeduction(WeShopOrderSubmitView v, double amount) {
		// Adds the amount back to the total field only; a call with the same amount undoes
		// applyDeduction, e.g. 28 - 5 = 23, then 23 + 5 = 28.
		v.total += amount;
	}

	/** Takes a deduction from the total. */
	public static void applyDeduction(WeShopOrderSubmitView v, double amount) {
		v.total -= amount;
	}

	public static TextView getTotalView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.order_submit_total);
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView v) {
		// Read from the string resources on every call.
		return v.getResources().getString(R.string.order_currency);
	}

	public static TextView getCouponView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.order_submit_coupon);
	}

	public static TextView getCouponHintView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.order_submit_coupon_hint);
	}

	public static int getCouponId(WeShopOrderSubmitView v) {
		return v.couponId;
	}

	public static void setCouponId(WeShopOrderSubmitView v, int id) {
		v.couponId = id;
	}

	public static EditText getCommentInput(WeShopOrderSubmitView v) {
		return (EditText) v.findViewById(R.id.order_submit_comment);
	}

	public static String getBuyComment(WeShopOrderSubmitView v) {
		return v.buyComment;
	}

	public static void setBuyComment(WeShopOrderSubmitView v, String comment) {
		v.buyComment = comment;
	}

	/** The delivery time (days) with what the submit added after it. */
	public static String getDeliver(WeShopOrderSubmitView v) {
		// The number and the extra are joined as text, e.g. 3 and "" give "3".
		return v.orderInfo.deliveryTime + v.deliverExtra;
	}

	public static void appendDeliver(WeShopOrderSubmitView v, Object more) {
		// Appends the object's string form, so a null argument appends "null".
		v.deliverExtra += more;
	}

	public static void setDeliverExtra(WeShopOrderSubmitView v, String extra) {
		v.deliverExtra = extra;
	}

	public static TextView getDeliveryTimeTextView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.order_submit_delivery);
	}
}
