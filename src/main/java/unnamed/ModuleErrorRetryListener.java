package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.ModulePageView;

/**
 * Shows progress, then runs the load task on a new thread. The exception path already cleared the
 * loading flag, so this run is not skipped.
 */
final class ModuleErrorRetryListener implements DialogInterface.OnClickListener {

	private ModuleLoadErrorRunnable dialog;
	
	ModuleErrorRetryListener(ModuleLoadErrorRunnable dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getProgressDialog(this.dialog.task.view).show();
		new Thread(ModulePageView.getLoadTask(this.dialog.task.view)).start();
	}

}
