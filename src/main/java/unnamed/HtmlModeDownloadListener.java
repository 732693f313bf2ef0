/*
 * Hands each download the web view starts to an ACTION_VIEW intent on its URL, started from the
 * host activity. User agent, disposition, MIME type and length are not used.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download link in the shell: handed to the browser.
 */
final class HtmlModeDownloadListener implements DownloadListener {
	private final HtmlModeInitializer owner;

	HtmlModeDownloadListener(HtmlModeInitializer owner) {
		this.owner = owner;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		owner.host.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
