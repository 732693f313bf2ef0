/*
 * Runnable that fetches a weibo detail page through ApiClient for the view's current item and
 * stores the result on the view. On success it renders the content and closes the progress dialog.
 * On a failed result or an exception it posts a runnable to the view's handler to report it.
 */
package unnamed;

import cn.zhui.client3780845.view.WeiboDetailPageView;

public final class WeiboDetailHtmlLoader implements Runnable {

	final WeiboDetailPageView view;

	public WeiboDetailHtmlLoader(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// The loading flag skips the fetch while another one is in progress, so overlapping runs
		// do not fetch twice.
		if (!WeiboDetailPageView.isLoading(view)) {
			WeiboDetailPageView.setLoading(view, true);
			ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				WeiboDetailPageView
						.setPageData(view,
								ApiClient
										.getContentShowInfo(WeiboDetailPageView.getContext(view),
												WeiboDetailPageView.getItem(view).zid,
												WeiboDetailPageView.getItem(view).actionId,
												"",
												WeiboDetailPageView.getItem(view).actionParam,
												1, 0, "", "", 200,
												WeiboDetailPageView.getItem(view),
												true));

				ApiClient
						.logDebug("ZhuiDebug", "EndLoadingHtml");

				// A failed result is passed to the view's handler, so handleResult runs on the
				// handler's thread. This branch does not clear the loading flag or dismiss the
				// dialog.
				if (!WeiboDetailPageView.getPageData(view).result.success) {
					ActionResult result = WeiboDetailPageView.getPageData(view).result;
					WeiboDetailPageView.getHandler(view).post(
							new WeiboDetailHtmlResultRunnable(this, result));
				} else {
					WeiboDetailPageView.renderContent(view,
							WeiboDetailPageView.getContext(view),
							WeiboDetailPageView.getPageData(view).detail.content);
					WeiboDetailPageView.setLoading(view, false);
					WeiboDetailPageView.getProgressDialog(view).dismiss();
				}
			} catch (Exception e) {
				// Any exception from the fetch or from rendering clears the flag, closes the
				// dialog, and posts an error dialog through the handler.
				e.printStackTrace();
				WeiboDetailPageView.setLoading(view, false);
				WeiboDetailPageView.getProgressDialog(view).dismiss();
				WeiboDetailPageView.getHandler(view).post(
						new ErrorDialogRunnable(this, e));
			}
		}
	}

}
