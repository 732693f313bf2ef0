package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3780845.view.ContentShowView;

/**
 * The article's web client: once a page has finished it lets images load (unless the "ShowImg"
 * setting hides them); a link opens the next page or a new content page.
 */
public final class ContentWebViewClient extends WebViewClient {
	private final ContentShowView view;

	public ContentWebViewClient(ContentShowView view) {
		this.view = view;
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
		webView.getSettings().setBlockNetworkImage(view.preferences.getInt("ShowImg", 1) == 0);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		if (ContentShowView.NEXT_PAGE.equals(url)) {
			view.CurrentPage++;
			view.progressDialog.show();
			new Thread(view.loadContent).start();
		} else {
			view.open(url);
		}
		return true;
	}
}
