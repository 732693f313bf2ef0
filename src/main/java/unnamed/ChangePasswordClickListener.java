/*
 * On a tap of the submit button, starts a new thread running ChangePasswordRunnable, which reads
 * the two password fields held here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3780845.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
	final ChangePasswordLayout owner;
	final EditText oldPasswordField, newPasswordField;
	ChangePasswordClickListener(ChangePasswordLayout owner, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField) {
		this.owner = owner;
		this.oldPasswordField = oldPasswordField;
		this.newPasswordField = newPasswordField;
	}
	@Override
    public final void onClick(View v) {
		// The fields are read when the thread runs, not at tap time, and no emptiness check
		// happens before the thread starts.
		Thread t = new Thread(new ChangePasswordRunnable(this));
		t.start();
    }
}
