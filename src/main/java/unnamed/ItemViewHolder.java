package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A menu row's icon and title, kept on the row for reuse.
 */
final class ItemViewHolder {

	ImageView icon;
	TextView title;

	/**
	 * The adapter argument is not stored.
	 */
	ItemViewHolder(MenuItemAdapter adapter) {
	}
}
