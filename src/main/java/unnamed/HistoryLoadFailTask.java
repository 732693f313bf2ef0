/*
 * Posted by HistoryLoadTask when the server answers but the page status reports no success. It
 * shows the status message from the page that the load stored on the view before posting.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

final class HistoryLoadFailTask implements Runnable {

	private HistoryLoadTask loadTask;

	HistoryLoadFailTask(HistoryLoadTask task) {
		super();
		loadTask = task;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		WeShopMessageHistroyListView.showMessage(loadTask.historyView,
				WeShopMessageHistroyListView.getActivity(loadTask.historyView),
				WeShopMessageHistroyListView.getHistoryPage(loadTask.historyView).status.message);
	}
}
