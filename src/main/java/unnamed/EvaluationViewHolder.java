package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one picture cell of a review, kept as the cell's tag.
 */
final class EvaluationViewHolder {

	ImageView photo;
	TextView percentText;
	View mask;
	ImageView deleteIcon;

	/**
	 * The adapter is not kept; the adapter fills these fields itself.
	 */
	EvaluationViewHolder(EvaluationAdapter adapter) {
	}
}
