/*
 * Scroll callback for the shop list. It hides the search box's cursor while scrolling and starts
 * loading the next page of shops when the end of the list is reached.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopAroundView;

public final class ShopScrollListener implements ScrollCallback {
	private WeShopAroundView view;

	public ShopScrollListener(WeShopAroundView aroundView) {
		this.view = aroundView;
	}

	@Override
	public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
		ApiClient.logDebug("AppDebug",
				"listener.getScrollState()" + WeShopAroundView.getScrollListener(this.view)
						.getScrollState());
		// When the shared scroll listener reports a state above zero, the cursor is hidden and an
		// empty box gets its hint and icon back.
		if (WeShopAroundView.getScrollListener(this.view).getScrollState() > 0) {
			WeShopAroundView.getSearchInput(this.view).setCursorVisible(false);
			if (WeShopAroundView.getSearchInput(this.view).getText().toString().equals("")) {
				WeShopAroundView.getSearchInput(this.view).setHint(
						R.string.weshop_plese_enter_shopname);
				WeShopAroundView.getSearchHintIcon(this.view).setVisibility(View.VISIBLE);
			}
		}
		// load the next page when the end of the list is reached
		if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount)
				&& (firstVisible != WeShopAroundView.getLastItemIndex(this.view))) {
			WeShopAroundView.setLastItemIndex(this.view, firstVisible);
			// A new page loads only while pages remain and no load is running. The page is
			// advanced through nextPage before the thread starts.
			if ((WeShopAroundView.getCurrentPage(this.view) < WeShopAroundView.getPageCount(this.view))
					&& (!WeShopAroundView.isLoading(this.view))) {
				WeShopAroundView.setFirstLoad(this.view, false);
				WeShopAroundView.nextPage(this.view);
				new Thread(WeShopAroundView.getLoadTask(this.view)).start();
			}
		}
	}
}
