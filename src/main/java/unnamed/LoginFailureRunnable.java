package unnamed;

import android.widget.Toast;

/**
 * Toasts why the password login failed (the server's message).
 */
final class LoginFailureRunnable implements Runnable {

	private final LoginRunnable owner;
	private final LoginResponse value;

	LoginFailureRunnable(LoginRunnable owner, LoginResponse value) {
		this.owner = owner;
		this.value = value;
	}

	public void run() {
		// Shows the server's message as it came; this must run on the UI thread because it shows a
		// toast.
		Toast.makeText(owner.owner.owner.activity, value.status.message, Toast.LENGTH_LONG).show();
	}
}
