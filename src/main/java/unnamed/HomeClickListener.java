/*
 * Stores the configured home URL as the activity's current URL before loading it, so the stored
 * URL and the web view agree.
 */
package unnamed;

import android.view.View;

/**
 * The shell's home button: loads the home page.
 */
final class HomeClickListener implements View.OnClickListener {
	private final HtmlModeInitializer owner;

	HomeClickListener(HtmlModeInitializer owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.host.activity.url = owner.host.activity.config.homeUrl;
		owner.host.activity.webView.loadUrl(owner.host.activity.url);
	}
}
