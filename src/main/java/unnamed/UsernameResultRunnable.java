package unnamed;

import android.widget.Toast;

/**
 * Toasts the server's answer to the user name change.
 */
final class UsernameResultRunnable implements Runnable {

	private final UsernameChangeTask owner;
	private final String value;

	UsernameResultRunnable(UsernameChangeTask owner, String value) {
		this.owner = owner;
		this.value = value;
	}

	public void run() {
		// value is the server's message, shown as sent. Runs on the thread it is posted to.
		Toast.makeText(owner.parent.owner.activity, value, Toast.LENGTH_LONG).show();
	}
}
