package unnamed;

import android.content.DialogInterface;

/**
 * Starts the update check on a worker thread.
 */
final class UpdateCheckDialogListener implements DialogInterface.OnClickListener {

	final OptionItemClickListener owner;

	UpdateCheckDialogListener(OptionItemClickListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The check runs off the UI thread, and every click starts a new thread.
		new Thread(new UpdateCheckTask(this)).start();
	}
}
