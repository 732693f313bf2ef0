package unnamed;

import android.content.DialogInterface;

/**
 * Stays in the app: closes the quit question.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	/**
	 * The owner is not kept; the click only dismisses the dialog.
	 */
	ExitCancelListener(HtmlModeTouchListener owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
