package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3780845.view.ModulePageView;

/**
 * Dialog for a load exception. Retry reruns the load task and the other button finishes the
 * activity.
 */
final class ModuleLoadErrorRunnable implements Runnable {

	final ModuleLoadTask task;
	private Exception error;

	ModuleLoadErrorRunnable(ModuleLoadTask task, Exception e) {
		this.task = task;
		error = e;
	}

	public final void run() {
		new AlertDialog.Builder(ModulePageView.getActivity(task.view))
				.setIcon(2130837672)
				.setTitle(2131165224)
				.setMessage(error.getMessage())
				.setPositiveButton(2131165223,
						new ModuleErrorRetryListener(this))
				.setNegativeButton(2131165275,
						new ModuleErrorFinishListener(this)).show();
	}
}
