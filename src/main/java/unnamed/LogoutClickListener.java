/*
 * Click handler for the logout prompt. It shows the options activity's progress dialog, then
 * starts the logout request on a new thread so the click returns at once.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.OptionListActivity;

final class LogoutClickListener implements DialogInterface.OnClickListener {
	final LogoutPromptRunnable prompt;

	LogoutClickListener(LogoutPromptRunnable promptRunnable) {
		prompt = promptRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getProgressDialog(prompt.owner.activity).show();
		new Thread(new LogoutRunnable(this)).start();
	}

}
