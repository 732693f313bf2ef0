package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stores the chosen text size (0 small, 1 medium, 2 big, as a text-appearance style) and shows
 * the page again in it.
 */
public final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	/**
	 * Indexed by the dialog's which, so the order must match the choice list: 0 small, 1 medium, 2
	 * large.
	 */
	private static final int[] SIZES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
	private final TextSizeMenuListener owner;

	public TextSizeChoiceListener(TextSizeMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// commit() writes before it returns, so the new size is stored before the page is loaded
		// again.
		owner.contentShowView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
		dialog.dismiss();
		new LoadDataTask(owner.contentShowView).run();
	}
}
