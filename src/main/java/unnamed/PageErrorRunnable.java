/*
 * Shows a long toast with the error description given at construction, using the web view's
 * context.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the in-app web's load error.
 */
final class PageErrorRunnable implements Runnable {

	private final PageWebViewClient client;
	private final String description;

	PageErrorRunnable(PageWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	public void run() {
		Toast.makeText(client.webView.context, description, Toast.LENGTH_LONG).show();
	}
}
