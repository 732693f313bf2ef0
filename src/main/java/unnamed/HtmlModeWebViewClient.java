package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The shell's web client: pages open in place; once one has finished, its images load and its
 * title and address are kept.
 */
final class HtmlModeWebViewClient extends WebViewClient {
	private final HtmlModeInitializer owner;

	HtmlModeWebViewClient(HtmlModeInitializer owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning false lets the web view load every link itself, in place.
		return false;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Network images load only once the page has finished.
		view.getSettings().setBlockNetworkImage(false);
		// Keeps the address and title of the last finished page, redirects included.
		owner.host.activity.url = url;
		owner.host.activity.currentTitle = view.getTitle();
	}
}
