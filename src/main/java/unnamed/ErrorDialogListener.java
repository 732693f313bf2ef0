package unnamed;

import android.content.DialogInterface;

/**
 * Closes the region picker's load-error message.
 */
final class ErrorDialogListener implements DialogInterface.OnClickListener {

	/**
	 * The loader is not kept; the click only dismisses the dialog.
	 */
	ErrorDialogListener(CityLoader loader) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
