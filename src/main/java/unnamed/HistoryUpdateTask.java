/*
 * Merges the page just loaded into the history view's message list. Each message of the page is
 * inserted at index 0 in turn, so the page's order is reversed and it lands above the rows already
 * shown. The old id-0 placeholder is removed first, and a new one is added on top while pages
 * remain. On page 1 a new adapter is built and the list scrolls to its end; on later pages the
 * existing adapter gets the list and is notified. The paging info is then copied back into the
 * view.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class HistoryUpdateTask implements Runnable {

	private WeShopMessageHistroyListView historyView;

	public HistoryUpdateTask(WeShopMessageHistroyListView historyView) {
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
		// Drops the previous load's placeholder so that at most one exists, at the head.
		if ((WeShopMessageHistroyListView.getMessageList(historyView).size() > 0)
				&& (((HistoryMessage) WeShopMessageHistroyListView.getMessageList(historyView).get(0)).id == 0)) {
			WeShopMessageHistroyListView.getMessageList(historyView).remove(0);
		}

		if (WeShopMessageHistroyListView.getHistoryPage(historyView).messages.size() > 0) {

			// Only page 1 records its first message's time as both the last time and the page
			// time.
			if (WeShopMessageHistroyListView.getPageIndex(historyView) == 1) {
				WeShopMessageHistroyListView.updateLastTime(historyView,
						(((HistoryMessage) WeShopMessageHistroyListView.getHistoryPage(historyView).messages.get(0)).time));

				WeShopMessageHistroyListView.setPageTime(historyView,
						(((HistoryMessage) WeShopMessageHistroyListView.getHistoryPage(historyView).messages.get(0)).time));
			}

			for (int i = 0; i < WeShopMessageHistroyListView.getHistoryPage(historyView).messages.size(); i++) {

				HistoryMessage historyMessage = (HistoryMessage) WeShopMessageHistroyListView.getHistoryPage(
						historyView).messages.get(i);

				long late = 0;
				try {
					// Minutes between the view's current time and the message time: 10:00 and
					// 09:45 give 15. Integer division drops any remainder.
					late = (WeShopMessageHistroyListView.getDateFormat(historyView).parse(
							WeShopMessageHistroyListView.getCurrentTime(historyView)).getTime() - WeShopMessageHistroyListView.getDateFormat(
							historyView).parse(historyMessage.time).getTime()) / 1000 / 60;

					// Runs only when both times parse; a message whose time fails to parse keeps
					// its time text and is still added below.
					WeShopMessageHistroyListView.updateLastTime(historyView,
							historyMessage.time);

					// Under 20 minutes the time text is blanked so the adapter hides the header. A
					// negative gap also falls under this rule.
					if (late < 20) {
						historyMessage.time = "";
					}

				} catch (ParseException e) {
					e.printStackTrace();
				}

				WeShopMessageHistroyListView.getMessageList(historyView).add(0,
						WeShopMessageHistroyListView.getHistoryPage(historyView).messages.get(i));
			}

			// A pageCount above the current index means more pages remain, so the placeholder
			// footer is put back on top.
			if (WeShopMessageHistroyListView.getHistoryPage(historyView).paging.pageCount > WeShopMessageHistroyListView.getPageIndex(historyView)) {
				HistoryMessage historyMessage = new HistoryMessage();
				WeShopMessageHistroyListView.getMessageList(historyView).add(0, historyMessage);
			}

			if (WeShopMessageHistroyListView.getPageIndex(historyView) > 1) {
				historyView.adapter = (HistoryMessageAdapter) WeShopMessageHistroyListView.getListView(
						historyView).getAdapter();

				historyView.adapter.messages = WeShopMessageHistroyListView.getMessageList(historyView);
				historyView.adapter.notifyDataSetChanged();
				// Selects the position equal to the page size, the row just past the newly
				// inserted block, near where the reader was before the load.
				WeShopMessageHistroyListView.getListView(historyView).setSelection(WeShopMessageHistroyListView.getHistoryPage(historyView).messages.size());
			} else {
				historyView.adapter = new HistoryMessageAdapter(historyView,
						WeShopMessageHistroyListView.getActivity(historyView), WeShopMessageHistroyListView.getMessageList(historyView));
				WeShopMessageHistroyListView.getListView(historyView).setAdapter(historyView.adapter);
				// Page 1 scrolls to the last row of the list.
				WeShopMessageHistroyListView.getListView(historyView).setSelection(historyView.adapter.getCount());
			}
		}

		// Runs even for an empty page, so the server's paging values always replace the view's
		// index and count.
		WeShopMessageHistroyListView.setLoading(historyView, false);
		WeShopMessageHistroyListView.setPageIndex(historyView,
				WeShopMessageHistroyListView.getHistoryPage(historyView).paging.currentPage);

		WeShopMessageHistroyListView.setPageCount(historyView,
				WeShopMessageHistroyListView.getHistoryPage(historyView).paging.pageCount);
	}

}
