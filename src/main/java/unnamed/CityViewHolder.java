package unnamed;

import android.widget.TextView;

/**
 * The name view of one region row of the region picker.
 */
final class CityViewHolder {

	/**
	 * Null until assigned; the constructor sets nothing.
	 */
	TextView nameView;

	CityViewHolder(CityListAdapter adapter, byte unused) {
	}
}
