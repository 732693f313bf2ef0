package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.R;

/**
 * Toasts that the update check could not reach the server.
 */
final class UpdateErrorRunnable implements Runnable {

	private final UpdateCheckTask task;

	UpdateErrorRunnable(UpdateCheckTask task, Exception e) {
		this.task = task;
		// The exception is logged when the runnable is built, so run() only has to show the toast.
		ApiClient.logDebug("UpdateCheck", String.valueOf(e));
	}

	public void run() {
		Toast.makeText(task.dialogListener.owner.activity, R.string.api_load_fail, Toast.LENGTH_SHORT).show();
	}
}
