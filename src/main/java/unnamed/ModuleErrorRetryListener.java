/*
 * Retries a failed module page load from the error dialog by showing the progress dialog and
 * running the view's load task on a new thread; ModuleLoadTask dismisses the dialog on success or
 * on an exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.ModulePageView;

final class ModuleErrorRetryListener implements DialogInterface.OnClickListener {

	private ModuleLoadErrorRunnable owner;
	
	ModuleErrorRetryListener(ModuleLoadErrorRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getProgressDialog(this.owner.task.view).show();
		new Thread(ModulePageView.getLoadTask(this.owner.task.view)).start();
	}

}
