package unnamed;

import android.widget.TextView;

/**
 * The views of an order's price summary row.
 */
final class OrderSummaryViewHolder {
	TextView paymentTotalView;
	TextView paymentDiscountView;
	TextView shippingFeeView;
	TextView priceTotalView;
	TextView priceDiscountView;

	/**
	 * The adapter argument is not stored; all five views start null.
	 */
	OrderSummaryViewHolder(OrderDetailAdapter adapter) {
	}
}
