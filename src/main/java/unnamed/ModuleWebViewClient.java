/*
 * Web view client for module pages. When a page finishes it turns images on and clears the page's
 * loading flag; it cancels on certificate errors, and routes link clicks either to system apps or
 * to ApiClient.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3780845.view.ModulePageView;

public final class ModuleWebViewClient extends WebViewClient {

	private ModulePageView pagev;
	
	public ModuleWebViewClient(ModulePageView pagev) {
        super();
        this.pagev = pagev;
    }

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}
	
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Cancelling stops the load for any certificate error.
		handler.cancel();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		ApiClient.logDebug("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		// Network images are enabled once the page is done, and the view is shown.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(pagev, false);
		// Syncing flushes cookies set by the page to persistent storage.
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// True means the web view does not load the URL itself; the result is false only when
		// ApiClient asks for in-view loading.
		boolean result = true;
		if (url.startsWith("mailto:") || url.startsWith("geo:")
				|| url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			ModulePageView.getActivity(pagev).startActivity(intent);
		} else {
			UrlResult urlResult = ApiClient.handleUrl(ModulePageView.getActivity(pagev), url);
			if (urlResult.loadInWebView) {
				super.shouldOverrideUrlLoading(view, url);
				result = false;
			} else if (urlResult.type == UrlType.ACTIONGROUP) {
				// The group value must be an integer or parseInt throws; because it is reparsed, a
				// value of "007" becomes "actionitems:7".
				int gid = Integer.parseInt(urlResult.value);
				ApiClient.handleUrl(ModulePageView.getActivity(pagev), "actionitems:" + gid);
				result = true;
			} else {
				result = true;
			}
		}
		return result;
	}

}
