/*
 * Posted by WeiboDetailHtmlLoader when the fetched page reports failure; it hands that result and
 * the view's context to the view's handleResult.
 */
package unnamed;

import cn.zhui.client3780845.view.WeiboDetailPageView;

final class WeiboDetailHtmlResultRunnable implements Runnable {

	private WeiboDetailHtmlLoader outer;
	private ActionResult result;

	WeiboDetailHtmlResultRunnable(WeiboDetailHtmlLoader outer, ActionResult result) {
		this.outer = outer;
		this.result = result;
	}

	@Override
	public final void run() {
		outer.view.handleResult(WeiboDetailPageView.getContext(outer.view), result);
	}
}
