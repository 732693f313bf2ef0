package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A tab row's views, kept in its tag.
 */
final class ItemViewHolder2 {

	TextView titleView;
	ImageView iconView;

	ItemViewHolder2(ListItemAdapter adapter) {
	}
}
