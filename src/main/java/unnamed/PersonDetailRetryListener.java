/*
 * Restarts the person detail load on a new thread from the error dialog and shows the progress
 * dialog, which the load task dismisses on success or on an exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.PersonDetailPageView;

final class PersonDetailRetryListener implements DialogInterface.OnClickListener {

	private PersonDetailErrorRunnable dialog;
	
	PersonDetailRetryListener(PersonDetailErrorRunnable dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new Thread(PersonDetailPageView.getLoadTask(this.dialog.loader.view)).start();
		PersonDetailPageView.getProgressDialog(this.dialog.loader.view).show();
	}

}
