package cn.zhui.client3780845;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.JsonNode;

/**
 * The shell's JS bridge ("zhuievent"): a page opens an app action (its JSON, as the server sends
 * actions) or names itself.
 */
public class JavascriptInterface {

	private final HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}

	/** Opens an action, e.g. {"ActionType":2,"ZID":5,"ActionID":7}. */
	@android.webkit.JavascriptInterface
	public void openAction(String json) throws org.json.JSONException {
		// Malformed JSON throws here, to the page's call, and then nothing is posted.
		final ActionItem item = new ActionItem(new JsonNode(json));
		// Bridge calls arrive on a WebView thread, not the main one. The launch is posted to the
		// activity's handler so it runs on the main thread.
		activity.handler.post(new Runnable() {
			public void run() {
				ActionLauncher.startAction(activity, item, null);
			}
		});
	}

	@android.webkit.JavascriptInterface
	public void setTitle(String title) {
		activity.currentTitle = title;
	}
}
