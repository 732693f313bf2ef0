package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A tab row's views, kept in its tag.
 */
final class TabViewHolder {

	TextView titleView;
	ImageView iconView;

	/**
	 * Both views stay null until the code that builds the row assigns them.
	 */
	TabViewHolder(ListItemAdapter adapter) {
	}
}
