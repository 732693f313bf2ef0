/*
 * Shows the server's text answer to the password change as a long toast on the owner chain's
 * activity.
 */
package unnamed;

import android.widget.Toast;

/**
 * Toasts the server's answer to the password change.
 */
final class ShowPasswordMessageRunnable implements Runnable {

	private final ChangePasswordRunnable owner;
	private final String value;

	ShowPasswordMessageRunnable(ChangePasswordRunnable owner, String value) {
		this.owner = owner;
		this.value = value;
	}

	public void run() {
		Toast.makeText(owner.owner.owner.activity, value, Toast.LENGTH_LONG).show();
	}
}
