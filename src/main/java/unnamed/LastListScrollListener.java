/*
 * Loads the next page of the last-message list once the user scrolls to its end. It fires only
 * when the list is longer than the screen, the last row is visible, pages remain and no load is
 * running. It then advances the page index, shows the footer and runs the load task on a new
 * thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopMessageLastListView;

public final class LastListScrollListener implements ScrollCallback {

	private WeShopMessageLastListView listView;

	public LastListScrollListener(WeShopMessageLastListView listView) {
		super();
		this.listView = listView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * unnamed.ScrollCallback#onScroll(int, int,
	 * int)
	 */
	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {

		if (visibleItemCount < totalItemCount) {
			// With 20 rows, 5 visible and the first at 15, 15 + 5 equals 20, so the last row is on
			// screen.
			if (firstVisibleItem + visibleItemCount == totalItemCount) {
				if (WeShopMessageLastListView.getPageIndex(listView) < WeShopMessageLastListView.getTotalPages(listView)
						&& !WeShopMessageLastListView.isLoading(listView)) {
					WeShopMessageLastListView.incrementPage(listView);
					WeShopMessageLastListView.getFooterView(listView).setVisibility(View.VISIBLE);
					new Thread(WeShopMessageLastListView.getLoadTask(listView)).start();
				}
			}
		}
	}
}
