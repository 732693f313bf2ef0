/*
 * Shows a titled account prompt. Cancel only closes it, and OK hands this runnable, whose owner
 * supplies the activity, to ManageAccountClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3780845.R;

/**
 * Offers the account menu; OK opens it.
 */
final class ManageAccountPromptRunnable implements Runnable {

	final OptionItemClickListener owner;

	ManageAccountPromptRunnable(OptionItemClickListener owner) {
		this.owner = owner;
	}

	public void run() {
		new AlertDialog.Builder(owner.activity).setTitle(R.string.account).setMessage(R.string.options_account_prompt).setPositiveButton(R.string.Ok, new ManageAccountClickListener(this)).setNegativeButton(R.string.Cancel, null).show();
	}
}
