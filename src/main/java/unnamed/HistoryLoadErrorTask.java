/*
 * Posted to the history view's handler by HistoryLoadTask when the load throws, so the exception's
 * message is shown through showMessage on the handler's thread rather than the worker.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

final class HistoryLoadErrorTask implements Runnable {

	HistoryLoadErrorTask(HistoryLoadTask task, Exception e) {
		super();
		loadTask = task;
		error = e;
	}

	private HistoryLoadTask loadTask;

	private Exception error;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		WeShopMessageHistroyListView.showMessage(loadTask.historyView,
				WeShopMessageHistroyListView.getActivity(loadTask.historyView), error.getMessage());
	}
}
