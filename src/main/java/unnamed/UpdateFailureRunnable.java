package unnamed;

import android.widget.Toast;

/**
 * Toasts the server's answer when there is no update.
 */
final class UpdateFailureRunnable implements Runnable {

	private final UpdateCheckTask task;
	private final UpdateResult result;

	UpdateFailureRunnable(UpdateCheckTask task, UpdateResult result) {
		this.task = task;
		this.result = result;
	}

	public void run() {
		// Shows the server's own message as sent rather than a local string.
		Toast.makeText(task.dialogListener.owner.activity, result.status.message, Toast.LENGTH_SHORT).show();
	}
}
