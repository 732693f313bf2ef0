/*
 * Sends the old and new passwords to the server's UserPswEdit page off the UI thread. It then
 * posts the server's message back through the activity's handler; on success it also clears the
 * saved password and closes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3780845.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable {
	final ChangePasswordClickListener owner;
	ChangePasswordRunnable(ChangePasswordClickListener owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		try {
			String oldPassword = owner.oldPasswordField.getText().toString();
			String newPassword = owner.newPasswordField.getText().toString();
			ChangePasswordActivity activity = owner.owner.activity;
			String u = AppConfig.getServerUrl(activity, "") + "/passport/UserPswEdit." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity);
			// Both passwords travel in the POST body, encoded with URLEncoder's platform-default
			// charset; the query string carries only the common parameters.
			String r = HttpClient.post(activity, u, "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword), null).toString();
			PasswordEditResult e = new PasswordEditResult(r);
			final String m = e.status.message;
            // The message is posted whether or not the change succeeded.
            ChangePasswordActivity.getHandler(owner.owner.activity).post(new ShowPasswordMessageRunnable(this, m));
			if (e.status.success) {
				SharedPreferences p = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor e2 = p.edit();
				e2.putString("password", "");
				e2.commit();
				owner.owner.activity.finish();
			}
		} catch (Exception e) {
            // Any thrown failure, from the network or from parsing, is posted as an error instead.
            ChangePasswordActivity.getHandler(owner.owner.activity).post(new ShowPasswordErrorRunnable(this, e));
		}
	}
}
