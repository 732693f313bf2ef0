package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog that told a cart reload failed.
 */
final class CartLoadErrorListener implements DialogInterface.OnClickListener {

	/**
	 * The task is accepted but not kept; the listener only closes the dialog.
	 */
	CartLoadErrorListener(CartLoadTask task) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
