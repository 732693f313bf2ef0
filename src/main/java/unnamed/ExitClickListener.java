/*
 * Shows a quit confirmation over the host activity. Ok goes to an ExitDialogListener that receives
 * this listener; Cancel has a null listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3780845.R;

/**
 * The shell's exit button: asks before quitting the app.
 */
final class ExitClickListener implements View.OnClickListener {
	final HtmlModeInitializer owner;

	ExitClickListener(HtmlModeInitializer owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		new AlertDialog.Builder(owner.host.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.AppTip).setMessage(R.string.QuitApp).setPositiveButton(R.string.Ok, new ExitDialogListener(this)).setNegativeButton(R.string.Cancel, null).show();
	}
}
