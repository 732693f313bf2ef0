package unnamed;

import cn.zhui.client3780845.view.WeShopMessageLastListView;

/**
 * Fetches one page of 20 recent messages off the UI thread.
 */
public final class LastListLoadTask implements Runnable {

	public LastListLoadTask(WeShopMessageLastListView listView) {
		super();
		this.listView = listView;
	}

	final WeShopMessageLastListView listView;

	@Override
	public final void run() {
		WeShopMessageLastListView.setLoading(listView, true);
		try {
			WeShopMessageLastListView.setLoadResult(
					listView,
					ApiClient.loadMessages(WeShopMessageLastListView.getActivity(listView), 20,
							WeShopMessageLastListView.getPageIndex(listView)));

			// Same rule as the history load: a status message is posted unless the result is all
			// loaded. A refused page ends the loading too, and is asked for again by the next scroll.
			if (!WeShopMessageLastListView.getLoadResult(listView).status.success) {
				WeShopMessageLastListView.setPageIndex(listView, WeShopMessageLastListView.getPageIndex(listView) - 1);
				WeShopMessageLastListView.setLoading(listView, false);
				WeShopMessageLastListView.getHandler(listView).post(new LastListLoadFailTask(this));
			} else {
				WeShopMessageLastListView.onPageLoaded(listView);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The page that failed is asked for again by the next scroll.
			WeShopMessageLastListView.setPageIndex(listView, WeShopMessageLastListView.getPageIndex(listView) - 1);
			WeShopMessageLastListView.setLoading(listView, false);
			WeShopMessageLastListView.getHandler(listView).post(new LastListLoadErrorTask(this, e));
		}
	}
}
