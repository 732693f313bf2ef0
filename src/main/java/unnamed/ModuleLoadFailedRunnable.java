/*
 * Hands an unsuccessful load result to the page view's own result handling, running on the UI
 * handler that ModuleLoadTask posts it to.
 */
package unnamed;

import cn.zhui.client3780845.view.ModulePageView;

final class ModuleLoadFailedRunnable implements Runnable {

	private ModuleLoadTask task;
	private ActionResult result;

	ModuleLoadFailedRunnable(ModuleLoadTask task, ActionResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		task.view.handleResult(ModulePageView.getActivity(task.view), result);
	}
}
