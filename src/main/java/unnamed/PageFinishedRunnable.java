/*
 * Sets the host activity's header to the web view's OrgTitle, only when that context is a
 * BaseActivity and the title is not empty.
 */
package unnamed;

import cn.zhui.client3780845.BaseActivity;

/**
 * Puts the loaded page's title in the host's header.
 */
final class PageFinishedRunnable implements Runnable {

	private final PageWebViewClient client;

	PageFinishedRunnable(PageWebViewClient client) {
		this.client = client;
	}

	public void run() {
		if (client.webView.context instanceof BaseActivity && client.webView.OrgTitle.length() > 0)
			((BaseActivity) client.webView.context).setHeaderTitle(client.webView.OrgTitle, null);
	}
}
