package unnamed;

import android.content.DialogInterface;

/**
 * Closes the region picker's no-smaller-region message.
 */
final class NoCityDialogListener implements DialogInterface.OnClickListener {

	/**
	 * The loader is not kept; this listener only closes the dialog.
	 */
	NoCityDialogListener(CityLoader loader) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
