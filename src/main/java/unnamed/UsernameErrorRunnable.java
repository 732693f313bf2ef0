package unnamed;

import android.widget.Toast;

/**
 * Toasts that the user name change could not reach the server.
 */
final class UsernameErrorRunnable implements Runnable {

	private final UsernameChangeTask owner;
	private final Exception value;

	UsernameErrorRunnable(UsernameChangeTask owner, Exception value) {
		this.owner = owner;
		this.value = value;
	}

	public void run() {
		// Shows the generic api_load_fail text, not the exception's message, for as long as the
		// success toast.
		Toast.makeText(owner.parent.owner.activity, owner.parent.owner.activity.getString(cn.zhui.client3780845.R.string.api_load_fail), Toast.LENGTH_LONG).show();
	}
}
