/*
 * Runs when the password change throws. It shows the generic load-failure text as a long toast on
 * the activity reached through the owner chain.
 */
package unnamed;

import android.widget.Toast;

/**
 * Toasts that the password change could not reach the server.
 */
final class ShowPasswordErrorRunnable implements Runnable {

	private final ChangePasswordRunnable owner;
	private final Exception value;

	ShowPasswordErrorRunnable(ChangePasswordRunnable owner, Exception value) {
		this.owner = owner;
		this.value = value;
	}

	public void run() {
		Toast.makeText(owner.owner.owner.activity, owner.owner.owner.activity.getString(cn.zhui.client3780845.R.string.api_load_fail), Toast.LENGTH_LONG).show();
	}
}
