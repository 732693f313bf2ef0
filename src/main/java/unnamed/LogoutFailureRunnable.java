package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.OptionListActivity;
import cn.zhui.client3780845.R;

/**
 * Posted when the server refuses the logout or the request throws. It toasts the
 * cannot-log-out-now message and dismisses the progress dialog that the logout click opened.
 */
final class LogoutFailureRunnable implements Runnable {
	private LogoutRunnable owner;

	LogoutFailureRunnable(LogoutRunnable logoutRunnable) {
		owner = logoutRunnable;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.clickListener.prompt.owner.activity, owner.clickListener.prompt.owner.activity.getString(R.string.CanNotLogoutNow),
				Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(owner.clickListener.prompt.owner.activity).dismiss();
	}
}
