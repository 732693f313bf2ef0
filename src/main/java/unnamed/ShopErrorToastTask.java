/*
 * Runnable that ShopWebViewClient posts to its UI handler when a page fails to load. It shows a
 * long toast made of the localized network-error string, a colon and the WebView's error
 * description.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopAroundDetailView;

final class ShopErrorToastTask implements Runnable {
	private ShopWebViewClient client;
	private String message;

	ShopErrorToastTask(ShopWebViewClient client, String message) {
		this.client = client;
		this.message = message;
	}

	@TargetApi(8)
	public void run() {
		Toast.makeText(
				WeShopAroundDetailView.getActivity(client.view),
				WeShopAroundDetailView.getActivity(client.view).getString(
						R.string.network_error)
						+ ": " + message, Toast.LENGTH_LONG).show();
	}
}
