package unnamed;

import cn.zhui.client3780845.view.WeiboDetailPageView;

/**
 * Redraws the detail page from data already held, without fetching again.
 */
public final class WeiboDetailRefreshCallback implements ActionCallback {

	private WeiboDetailPageView view;

	public WeiboDetailRefreshCallback(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		WeiboDetailPageView.getContext(view).showPageData(WeiboDetailPageView.getPageData(view));
	}

}
