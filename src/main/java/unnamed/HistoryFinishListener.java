/*
 * When the history screen closes, sets result code 60235 on its activity, the code
 * LastListActivityResultListener waits for before it reloads the last-message list from page one.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

public final class HistoryFinishListener implements HistoryCallback {

	private WeShopMessageHistroyListView historyView;

	public HistoryFinishListener(WeShopMessageHistroyListView historyView) {
		super();
		this.historyView = historyView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see unnamed.HistoryCallback#onHistoryClosed()
	 */
	@Override
	public final void onHistoryClosed() {
		WeShopMessageHistroyListView.getActivity(historyView).setResult(
				60235);
	}
}
