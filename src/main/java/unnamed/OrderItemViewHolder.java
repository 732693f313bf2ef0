package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one line of an order's detail.
 */
final class OrderItemViewHolder {
	ImageView image;
	TextView badge;
	TextView title;
	TextView subtitle;
	TextView price;
	TextView quantity;
	TextView action1;
	TextView action2;

	/**
	 * The adapter argument is not stored, and every field starts as null.
	 */
	OrderItemViewHolder(OrderDetailAdapter adapter) {
	}
}
