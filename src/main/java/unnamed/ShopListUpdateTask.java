/*
 * Applies the search result that ShopSearchLoadTask stored to the shop list screen. On success it
 * copies the paging, creates the adapter on the first result or notifies it on later ones, applies
 * the result's extra data and clears the loading flag. On failure it clears the flag and shows the
 * server's message.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopAroundView;

public final class ShopListUpdateTask implements Runnable {
	private WeShopAroundView view;

	public ShopListUpdateTask(WeShopAroundView aroundView) {
		this.view = aroundView;
	}

	public final void run() {
		ApiClient.logDebug("AppDebug", "aroundShops.size()="
				+ WeShopAroundView.getShops(this.view).size());

		if (WeShopAroundView.getSearchResult(this.view).status.success) {
			// A result without paging keeps the current page and page count as they were.
			if (WeShopAroundView.getSearchResult(this.view).paging != null) {
				WeShopAroundView.setCurrentPage(this.view,
						WeShopAroundView.getSearchResult(this.view).paging.currentPage);
				WeShopAroundView.setPageCount(this.view,
						WeShopAroundView.getSearchResult(this.view).paging.pageCount);
			}
			// The adapter is built once, over the shared shop list itself. Later pages appended to
			// that list then only need a notify.
			if (WeShopAroundView.getShopAdapter(this.view) == null) {
				WeShopAroundView.setShopAdapter(this.view, new AroundShopAdapter(this.view,
						WeShopAroundView.getActivity(this.view),
						WeShopAroundView.getScrollListener(this.view),
						WeShopAroundView.getShops(this.view),
						WeShopAroundView.getShopList(this.view)));
				WeShopAroundView.getShopList(this.view).setAdapter(
						WeShopAroundView.getShopAdapter(this.view));
			} else {
				WeShopAroundView.getShopAdapter(this.view).notifyDataSetChanged();
			}

			WeShopAroundView.getActivity(this.view).applyExtra(
					WeShopAroundView.getSearchResult(this.view).extra);
			WeShopAroundView.setLoading(this.view, false);
		} else {
			// A failure also clears the loading flag, so a later scroll can load again.
			WeShopAroundView.setLoading(this.view, false);
			WeShopAroundView.showError(this.view, WeShopAroundView.getActivity(this.view),
					WeShopAroundView.getSearchResult(this.view).status.message);
		}
	}
}
