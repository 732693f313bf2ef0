package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.MyWebChromeClient;

/**
 * Closes the native dialog that stands for a page's JavaScript alert.
 */
public final class JsAlertDismissListener implements DialogInterface.OnClickListener {

	/**
	 * The client is not kept; this listener only dismisses.
	 */
	public JsAlertDismissListener(MyWebChromeClient client) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// onJsAlert has already cancelled the script's result, so closing the dialog owes the page
		// no reply.
		dialog.dismiss();
	}
}
