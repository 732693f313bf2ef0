package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one action row of the image viewer.
 */
final class ImageItemHolder {
	ImageView icon;
	TextView label;

	/**
	 * Fields are filled by whoever inflates the row.
	 */
	ImageItemHolder(ImageListAdapter adapter) {
	}
}
