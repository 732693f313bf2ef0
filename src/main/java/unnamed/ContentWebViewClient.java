package unnamed;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3780845.MediaPlayerActivity;
import cn.zhui.client3780845.view.ContentShowView;

/**
 * The article's web client: once a page has finished it lets images load (unless the "ShowImg"
 * setting hides them); a link opens the next page, a media file in the player, or a new content
 * page.
 */
public final class ContentWebViewClient extends WebViewClient {
	private final ContentShowView view;

	public ContentWebViewClient(ContentShowView view) {
		this.view = view;
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
		// Images are blocked only when ShowImg is 0. The setting defaults to 1.
		webView.getSettings().setBlockNetworkImage(view.preferences.getInt("ShowImg", 1) == 0);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// The next-page address never navigates. It raises CurrentPage and loads that page on a
		// worker thread.
		if (ContentShowView.NEXT_PAGE.equals(url)) {
			view.CurrentPage++;
			view.progressDialog.show();
			new Thread(view.loadContent).start();
		} else if (url.matches("(?i).*\\.(mp3|mp4|3gp|m4a)(\\?.*)?")) {
			// Matches mp3, mp4, 3gp or m4a endings, in any case, with an optional query. For
			// example, a.MP3?x=1 plays here.
			view.context.startActivity(new Intent(view.context, MediaPlayerActivity.class).putExtra("Url", url).putExtra("Title", view.contentshowInfo.title));
		} else {
			view.open(url);
		}
		// Returning true means the web view never follows a link by itself.
		return true;
	}
}
