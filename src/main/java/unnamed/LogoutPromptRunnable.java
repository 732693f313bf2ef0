/*
 * Shows a logout confirmation. Cancel only closes it, and OK hands this runnable, whose owner
 * supplies the activity, to LogoutClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3780845.R;

/**
 * Asks whether to log out; OK logs out.
 */
final class LogoutPromptRunnable implements Runnable {

	final OptionItemClickListener owner;

	LogoutPromptRunnable(OptionItemClickListener owner) {
		this.owner = owner;
	}

	public void run() {
		new AlertDialog.Builder(owner.activity).setMessage(R.string.options_logout_confirm).setPositiveButton(R.string.Ok, new LogoutClickListener(this)).setNegativeButton(R.string.Cancel, null).show();
	}
}
