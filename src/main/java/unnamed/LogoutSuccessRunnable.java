package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3780845.MyApplication;
import cn.zhui.client3780845.OptionListActivity;
import cn.zhui.client3780845.R;

/**
 * Runs on the main thread after a successful logout. It clears the login flag and the kept login
 * string, then returns result code 10099 with isFromUserInfo to the caller.
 */
final class LogoutSuccessRunnable implements Runnable {
	private LogoutRunnable owner;

	LogoutSuccessRunnable(LogoutRunnable logoutRunnable) {
		owner = logoutRunnable;
	}

	@Override
	public final void run() {
		MyApplication.isLoggedIn = false;
		AppConfig.loginString = "";
		owner.clickListener.prompt.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().remove("loginstr").commit();
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo",
				owner.clickListener.prompt.owner.activity.isFromUserInfo);
		owner.clickListener.prompt.owner.activity.setResult(10099, intent);
		Toast.makeText(owner.clickListener.prompt.owner.activity, owner.clickListener.prompt.owner.activity.getString(R.string.UserLogoutOK),
				Toast.LENGTH_SHORT).show();
		// The progress dialog is dismissed after finish() so it does not outlive the spinner's
		// owner window.
		owner.clickListener.prompt.owner.activity.finish();
		OptionListActivity.getProgressDialog(owner.clickListener.prompt.owner.activity).dismiss();
	}
}
