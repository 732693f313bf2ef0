package unnamed;

import android.content.DialogInterface;

/**
 * Closes the shake error, so the next shake can try again.
 */
final class ShakeDialogCancelListener implements DialogInterface.OnClickListener {

	/**
	 * The runnable is not kept; only dismissing is needed.
	 */
	ShakeDialogCancelListener(ShakeErrorRunnable runnable) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
