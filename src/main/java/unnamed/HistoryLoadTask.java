/*
 * Loads one page of message history on a worker thread: ten messages for the user in the view's
 * params, at the view's current page index. The result is stored on the view before its status is
 * read, so the fail task and onPageLoaded both read it back from there. Message display is always
 * handed to the view's handler.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

public final class HistoryLoadTask implements Runnable {

	final WeShopMessageHistroyListView historyView;

	public HistoryLoadTask(WeShopMessageHistroyListView historyView) {
		super();
		this.historyView = historyView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		WeShopMessageHistroyListView.setLoading(historyView, true);
		try {
			WeShopMessageHistroyListView.setHistoryPage(historyView, ApiClient.loadHistory(
					WeShopMessageHistroyListView.getActivity(historyView),
					WeShopMessageHistroyListView.getParams(historyView).userId, 10,
					WeShopMessageHistroyListView.getPageIndex(historyView)));

			// Read after storing, because both branches take the page from the view: failure posts
			// a message task, and success hands off to onPageLoaded.
			if (!WeShopMessageHistroyListView.getHistoryPage(historyView).status.success) {
				WeShopMessageHistroyListView.getHandler(historyView).post(new HistoryLoadFailTask(this));
			} else {
				WeShopMessageHistroyListView.onPageLoaded(historyView);
			}
		} catch (Exception e) {
			WeShopMessageHistroyListView.setLoading(historyView, false);
			// Posted rather than shown here so that showMessage runs on the handler's thread.
			WeShopMessageHistroyListView.getHandler(historyView).post(new HistoryLoadErrorTask(this, e));
		}
	}
}
