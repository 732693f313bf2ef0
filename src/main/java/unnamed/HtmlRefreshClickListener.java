package unnamed;

import android.view.View;

/**
 * The shell's refresh button: loads the current page again.
 */
final class HtmlRefreshClickListener implements View.OnClickListener {
	private final HtmlModeInitializer owner;

	HtmlRefreshClickListener(HtmlModeInitializer owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// Reloads the web view's own current page, not the stored url.
		owner.host.activity.webView.reload();
	}
}
