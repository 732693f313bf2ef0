/*
 * Replaces the web view's JavaScript alert with an app dialog shown on the current activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3780845.MyApplication;
import cn.zhui.client3780845.MyWebChromeClient;
import cn.zhui.client3780845.view.WeShopAroundDetailView;

public final class JsAlertChromeClient extends MyWebChromeClient {

	public JsAlertChromeClient(WeShopAroundDetailView ui, WebChromeClient client) {
		super(client);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)
				.setTitle(R.string.AppTip).setMessage(message)
				.setNegativeButton(R.string.JsAlertOk, new JsAlertDismissListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// The result is cancelled right away, so the page's script resumes without waiting for the
		// dialog; returning true tells the web view the alert was handled and its own dialog is
		// not shown.
		result.cancel();
		return true;
	}
}
