package unnamed;

import android.content.DialogInterface;

/**
 * Keeps browsing: closes the "use this file?" question.
 */
final class FileCancelListener implements DialogInterface.OnClickListener {
	/**
	 * The owner is not kept; cancelling only closes the question.
	 */
	FileCancelListener(FileItemClickListener owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
