/*
 * Refresh callback that shows the view's already stored page data again through its context,
 * without fetching anything.
 */
package unnamed;

import cn.zhui.client3780845.view.WeiboDetailPageView;

public final class WeiboDetailRefreshCallback implements RefreshCallback {

	private WeiboDetailPageView view;

	public WeiboDetailRefreshCallback(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void refresh() {
		WeiboDetailPageView.getContext(view).showContentInfo(WeiboDetailPageView.getPageData(view));
	}

}
