/*
 * Background task that requests one page of shops for the current category and keyword, with a
 * page size of 10, and appends the shops to the shared shop list. When no category is chosen, it
 * passes 0 as the category id. It sets the loading flag at the start; ShopListUpdateTask and the
 * catch below clear it again.
 */
package unnamed;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopAroundView;

public final class ShopSearchLoadTask implements Runnable {
	private WeShopAroundView view;

	public ShopSearchLoadTask(WeShopAroundView aroundView) {
		this.view = aroundView;
	}

	public final void run() {
		// Setting the flag before the request keeps ShopScrollListener from starting a second load
		// while this one runs.
		WeShopAroundView.setLoading(this.view, true);
		try {
			if (WeShopAroundView.getCategory(this.view) != null) {
				WeShopAroundView aroundView = view;
				BaseActivity activity = WeShopAroundView.getActivity(view);
				String url = WeShopAroundView.getPageInfo(view).url;
	      WeShopAroundView.setSearchResult(aroundView, ApiClient.getShopList(activity,
	    		  WeShopAroundView.getCategory(view).id, WeShopAroundView.getKeyword(view),
	    		  WeShopAroundView.getCurrentPage(view), 10)) ;
			} else {
	       WeShopAroundView aroundView = view;
					BaseActivity activity = WeShopAroundView.getActivity(view);
					String url = WeShopAroundView.getPageInfo(view).url;
					WeShopAroundView.setSearchResult(aroundView, ApiClient.getShopList(activity, 0,
							WeShopAroundView.getKeyword(view), WeShopAroundView.getCurrentPage(view), 10)) ;
					
			}
			// Shops are appended, never replaced. A fresh search therefore needs the caller to
			// clear the list and reset the page first, as the search and category listeners do.
			if (WeShopAroundView.getSearchResult(this.view).status.success) {
				WeShopAroundView.setCurrentPage(this.view,
						WeShopAroundView.getSearchResult(this.view).paging.currentPage);
				WeShopAroundView.setPageCount(this.view,
						WeShopAroundView.getSearchResult(this.view).paging.pageCount);
				// For example, if the list holds 10 shops and page 2 returns 10 more, the list
				// grows to 20 and page 2 becomes the current page.
				if ((WeShopAroundView.getSearchResult(this.view) != null)
						&& (WeShopAroundView.getSearchResult(this.view).shops.size() > 0))
					for (int i = 0; i < WeShopAroundView.getSearchResult(this.view).shops.size(); i++)
						WeShopAroundView.getShops(this.view).add(
								WeShopAroundView.getSearchResult(this.view).shops.get(i));
			}

        // Not reached when an exception is thrown; the catch then shows the failure itself.
        WeShopAroundView.notifyLoaded(view);
		} catch (Exception exception) {
			exception.printStackTrace();
			WeShopAroundView.setLoading(this.view, false);
			final BaseActivity activity = WeShopAroundView.getActivity(view);
			// The error is shown through runOnUiThread, so it appears on the UI thread rather than
			// on this worker thread.
			activity.runOnUiThread(() -> WeShopAroundView.showError(view, activity, activity.getString(R.string.load_failed)));
		}

	}
}
