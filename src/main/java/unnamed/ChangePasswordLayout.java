/*
 * Builds the change-password screen by inflating the changepassword layout into itself. It wires
 * the submit view to a ChangePasswordClickListener over the old and new password fields, then sets
 * the activity header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3780845.ChangePasswordActivity;
import cn.zhui.client3780845.R;

public final class ChangePasswordLayout extends RelativeLayout {
	final ChangePasswordActivity activity;
	public ChangePasswordLayout(ChangePasswordActivity activity, Context context) {
		super(context);
		this.activity = activity;
		// Inflation must come before the findViewById calls, which would otherwise find no
		// children and return null.
		inflate(context, R.layout.changepassword, this);
		EditText o = (EditText) findViewById(R.id.ChangePassword_OldPassword);
		EditText n = (EditText) findViewById(R.id.ChangePassword_NewPassword);
		TextView s = (TextView) findViewById(R.id.ChangePassword_Submit);
		s.setOnClickListener(new ChangePasswordClickListener(this, activity, o, n));
		activity.setHeaderTitle(getResources().getString(R.string.changepassword), null);
	}
}
