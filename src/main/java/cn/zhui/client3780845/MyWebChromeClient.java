package cn.zhui.client3780845;

import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client around another one: the calls that a subclass doesn't handle go to the wrapped
 * client; file input (the WebView's hidden openFileChooser calls) is refused unless a subclass
 * offers a picker.
 */
public class MyWebChromeClient extends WebChromeClient {

	/**
	 * Every forwarded call needs this wrapped client to be non-null.
	 */
	private final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	public void openFileChooser(ValueCallback uploadMsg) {
		// Answering with null ends the request with no file chosen.
		uploadMsg.onReceiveValue(null);
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		// The file chooser signatures of the different WebView releases all lead to the
		// one-argument form, so a subclass overrides only that one.
		openFileChooser(uploadMsg);
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		openFileChooser(uploadMsg);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Progress, title and location prompts go to the wrapped client unless a subclass
		// overrides them.
		client.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		client.onReceivedTitle(view, title);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		client.onGeolocationPermissionsShowPrompt(origin, callback);
	}
}
