/*
 * Shows the module load error dialog, on the thread of the handler it is posted to, with the
 * exception's message and Retry and Close choices. It keeps the task so both button listeners can
 * reach the page view.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3780845.view.ModulePageView;

final class ModuleLoadErrorRunnable implements Runnable {

	final ModuleLoadTask task;
	private Exception error;

	ModuleLoadErrorRunnable(ModuleLoadTask task, Exception e) {
		this.task = task;
		error = e;
	}

	public final void run() {
		new AlertDialog.Builder(ModulePageView.getActivity(task.view))
				.setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.AppTip)
				.setMessage(error.getMessage())
				.setPositiveButton(R.string.Retry,
						new ModuleErrorRetryListener(this))
				.setNegativeButton(R.string.Close,
						new ModuleErrorFinishListener(this)).show();
	}
}
