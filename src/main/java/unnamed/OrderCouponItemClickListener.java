/*
 * Applies the coupon the user picked from the coupon list dialog to the order submit view. It
 * updates the coupon text, the hint, the stored coupon id and the order total, then closes the
 * dialog and prints the total. The entry's state chooses how the total is worked out, and the
 * subtotal is price times count, with price parsed from text. An entry whose state is none of 1, 3
 * or 0 changes nothing, but the dialog still closes and the total is printed again.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3780845.view.WeShopOrderSubmitView;

public final class OrderCouponItemClickListener implements
		AdapterView.OnItemClickListener {
	private WeShopOrderSubmitView orderView;
	private Dialog dialog;

	public OrderCouponItemClickListener(WeShopOrderSubmitView orderView,
			Dialog dialog) {
		this.orderView = orderView;
		this.dialog = dialog;
	}

	
	public final void onItemClick(AdapterView adapterView, View view,
			int position, long id) {
		// State 1: the amount is taken off only when the subtotal is strictly above the threshold.
		// For example, price 10.00, count 3, threshold 20, amount 5 and freight 8 give 30 - 5 + 8
		// = 33; with threshold 30 the total is 38. The coupon id is stored in both cases.
		if (((OrderLineItem) WeShopOrderSubmitView.getOrderInfo(orderView)
				.coupons.get(position)).state == 1) {
			WeShopOrderSubmitView
					.getCouponView(orderView)
					.setText(
							((OrderLineItem) WeShopOrderSubmitView
									.getOrderInfo(orderView).coupons.get(position)).amount.value
									+ WeShopOrderSubmitView.getActivity(orderView)
											.getResources().getString(
													R.string.order_coupon_threshold_suffix));
			WeShopOrderSubmitView.getCouponHintView(orderView).setVisibility(View.GONE);
			// Price or threshold text that is not a number makes Double.parseDouble throw, and
			// nothing in this listener catches it.
			if (Double.parseDouble(WeShopOrderSubmitView.getOrderItem(orderView).price.value)
					* WeShopOrderSubmitView.getOrderItem(orderView).count > Double
					.parseDouble(((OrderLineItem) WeShopOrderSubmitView
							.getOrderInfo(orderView).coupons.get(position)).threshold.value)) {
				double subtotal = Double
						.parseDouble(WeShopOrderSubmitView.getOrderItem(orderView).price.value)
						* WeShopOrderSubmitView.getOrderItem(orderView).count;
				double couponAmount = Double
						.parseDouble(((OrderLineItem) WeShopOrderSubmitView
								.getOrderInfo(orderView).coupons.get(position)).amount.value);
				WeShopOrderSubmitView.setTotal(orderView, subtotal - couponAmount
						+ WeShopOrderSubmitView.getFreight(orderView));
			} else {
				double subtotal = Double
						.parseDouble(WeShopOrderSubmitView.getOrderItem(orderView).price.value)
						* WeShopOrderSubmitView.getOrderItem(orderView).count;
				WeShopOrderSubmitView.setTotal(orderView,
						subtotal + WeShopOrderSubmitView.getFreight(orderView));
			}
			WeShopOrderSubmitView.setCouponId(orderView,
					((OrderLineItem) WeShopOrderSubmitView.getOrderInfo(orderView).coupons.get(position)).id);
		} else if (((OrderLineItem) WeShopOrderSubmitView
				.getOrderInfo(orderView).coupons.get(position)).state == 3) {
			// State 3: the amount is taken off subtotal plus freight, and the total becomes 0 when
			// the amount is larger. For example, amount 50 against 30 + 8 gives 0, and amount 5
			// gives 33.
			WeShopOrderSubmitView
					.getCouponView(orderView)
					.setText(
							((OrderLineItem) WeShopOrderSubmitView
									.getOrderInfo(orderView).coupons.get(position)).amount.value
									+ WeShopOrderSubmitView.getActivity(orderView)
											.getResources()
											.getString(R.string.order_coupon_cash_suffix));
			WeShopOrderSubmitView.getCouponHintView(orderView).setVisibility(View.GONE);
			WeShopOrderSubmitView.setCouponId(orderView,
					((OrderLineItem) WeShopOrderSubmitView
							.getOrderInfo(orderView).coupons.get(position)).id);
			if (Double.parseDouble(((OrderLineItem) WeShopOrderSubmitView
					.getOrderInfo(orderView).coupons.get(position)).amount.value) > Double
					.parseDouble(WeShopOrderSubmitView.getOrderItem(orderView).price.value)
					* WeShopOrderSubmitView.getOrderItem(orderView).count
					+ WeShopOrderSubmitView.getFreight(orderView)) {
				WeShopOrderSubmitView.setTotal(orderView, 0.0D);
			} else {
				double subtotal = Double
						.parseDouble(WeShopOrderSubmitView.getOrderItem(orderView).price.value)
						* WeShopOrderSubmitView.getOrderItem(orderView).count;
				double couponAmount = Double
						.parseDouble(((OrderLineItem) WeShopOrderSubmitView
								.getOrderInfo(orderView).coupons.get(position)).amount.value);
				WeShopOrderSubmitView.setTotal(orderView, subtotal - couponAmount
						+ WeShopOrderSubmitView.getFreight(orderView));
			}
		} else if (((OrderLineItem) WeShopOrderSubmitView.getOrderInfo(orderView)
				.coupons.get(position)).state == 0) {
			// State 0 clears the coupon: the choose-coupon text and the hint come back, the
			// general discount from getDiscount is taken off instead, and the coupon id -1 is what
			// SubmitOrderRunnable checks before adding couponId to the deliver string.
			WeShopOrderSubmitView.getCouponView(orderView).setText(
					WeShopOrderSubmitView.getActivity(orderView).getResources()
							.getString(R.string.order_choose_coupon));
			WeShopOrderSubmitView.getCouponHintView(orderView).setVisibility(View.VISIBLE);
			orderView.bindCouponHint(orderView.activity,
					WeShopOrderSubmitView.getCouponHintView(orderView));
			double subtotal = Double
					.parseDouble(WeShopOrderSubmitView.getOrderItem(orderView).price.value)
					* WeShopOrderSubmitView.getOrderItem(orderView).count;
			WeShopOrderSubmitView.setTotal(orderView, subtotal
					- WeShopOrderSubmitView.getDiscount(orderView)
					+ WeShopOrderSubmitView.getFreight(orderView));
			WeShopOrderSubmitView.setCouponId(orderView, -1);
		}
		dialog.dismiss();
		// The total is printed with the currency symbol and two decimals, e.g. 33.0 becomes 33.00;
		// String.format without a locale uses the default locale for the decimal mark.
		WeShopOrderSubmitView
				.getTotalView(orderView)
				.setText(
						WeShopOrderSubmitView.getCurrencySymbol(orderView)
								+ String.format(
										"%.2f",
										new Object[] { new Double(
												WeShopOrderSubmitView
														.getTotal(orderView)) }));
	}
}
