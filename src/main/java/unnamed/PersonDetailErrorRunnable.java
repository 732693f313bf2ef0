/*
 * Shows the person detail load error dialog with the exception's message, offering either a retry
 * or closing the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3780845.view.PersonDetailPageView;

final class PersonDetailErrorRunnable implements Runnable {

	final PersonDetailLoadTask loader;
	private Exception error;

	PersonDetailErrorRunnable(PersonDetailLoadTask loader, Exception e) {
		this.loader = loader;
		error = e;
	}

	public final void run() {
		try {
			new AlertDialog.Builder(PersonDetailPageView.getActivity(loader.view))
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle(R.string.AppTip)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.Retry,
							new PersonDetailRetryListener(this))
					.setNegativeButton(R.string.JsAlertOk,
							new PersonDetailErrorFinishListener(this)).show();
		} catch (Exception e) {
			// Any Exception while building or showing the dialog is printed and swallowed, so the
			// posted runnable does not throw it on the handler's thread.
			e.printStackTrace();
		}
	}
}
