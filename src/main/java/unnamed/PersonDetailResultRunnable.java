/*
 * Passes an unsuccessful person detail result to the view's result handling, together with the
 * view's activity, once the handler runs it.
 */
package unnamed;

import cn.zhui.client3780845.view.PersonDetailPageView;

final class PersonDetailResultRunnable implements Runnable {

	private PersonDetailLoadTask loader;
	private ActionResult result;

	PersonDetailResultRunnable(PersonDetailLoadTask loader, ActionResult result) {
		this.loader = loader;
		this.result = result;
	}

	public final void run() {
		loader.view.handleResult(PersonDetailPageView.getActivity(loader.view), result);
	}
}
