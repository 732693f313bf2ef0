/*
 * Loads the next order page when the list is scrolled to its last row. The view's current-page
 * field holds the first visible position at the last trigger, so repeated scroll events at one
 * position start at most one load. A load also needs pages remaining and none running; it then
 * advances the page, shows the footer and runs the load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopMyOrderView;

public final class MyOrderScrollListener implements ScrollCallback {

	private WeShopMyOrderView listView;

	public MyOrderScrollListener(WeShopMyOrderView listView) {
		super();
		this.listView = listView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * unnamed.ScrollCallback#onScroll(int,
	 * int, int)
	 */
	@Override
	public final void onScroll(int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (visibleItemCount < totalItemCount) {
			if (firstVisibleItem + visibleItemCount == totalItemCount) {
				// With 20 rows and 5 visible, position 15 triggers once; later events at 15 are
				// skipped until the position changes.
				if (firstVisibleItem != WeShopMyOrderView.getCurrentPage(listView)) {
					// 以免一次上拉多次刷新
					WeShopMyOrderView.setCurrentPage(listView, firstVisibleItem);

					if (WeShopMyOrderView.getPageIndex(listView) < WeShopMyOrderView.getTotalPages(listView)
							&& !WeShopMyOrderView.isLoading(listView)) {
						WeShopMyOrderView.incrementPage(listView);
						WeShopMyOrderView.getFooterView(listView).setVisibility(View.VISIBLE);
						new Thread(WeShopMyOrderView.getLoadTask(listView)).start();
					}
				}
			}
		}
	}
}
