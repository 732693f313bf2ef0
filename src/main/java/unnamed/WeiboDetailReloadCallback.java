/*
 * Reload callback that runs the view's loadPage with its context again to fetch the page afresh.
 */
package unnamed;

import cn.zhui.client3780845.view.WeiboDetailPageView;

public final class WeiboDetailReloadCallback implements ReloadCallback {

	private WeiboDetailPageView view;

	public WeiboDetailReloadCallback(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void reload() {
		WeiboDetailPageView.loadPage(view, WeiboDetailPageView.getContext(view));
	}

}
