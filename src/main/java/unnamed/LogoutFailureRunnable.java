package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.OptionListActivity;
import cn.zhui.client3780845.R;

/**
 * Leaves the activity open, shows the cannot-log-out message and dismisses the progress dialog
 * started by the click.
 */
final class LogoutFailureRunnable implements Runnable {
	private LogoutRunnable mr;

	LogoutFailureRunnable(LogoutRunnable logoutRunnable) {
		mr = logoutRunnable;
	}

	@Override
	public final void run() {
		Toast.makeText(mr.clickListener.prompt.owner.activity, mr.clickListener.prompt.owner.activity.getString(R.string.CanNotLogoutNow),
				Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(mr.clickListener.prompt.owner.activity).dismiss();
	}
}
