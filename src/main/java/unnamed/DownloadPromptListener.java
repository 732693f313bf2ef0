/*
 * Intercepts web view download requests by asking for confirmation in a dialog and passing the URL
 * to the confirm handler. The user agent, MIME type and content length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3780845.MyApplication;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.InnerWebView;

public final class DownloadPromptListener implements DownloadListener {

    public DownloadPromptListener(InnerWebView webView) {}

    @Override
    public final void onDownloadStart(final String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        // The dialog is attached to MyApplication.currentActivity, not to the web view's context,
        // so that field must hold a live activity when a download starts.
        new AlertDialog.Builder(MyApplication.currentActivity)
                .setIcon(R.drawable.alert_dialog_icon)
                .setTitle(R.string.AppTip)
                .setMessage(R.string.IsDownloadCurrentFile)
                .setPositiveButton(R.string.Ok, new DownloadConfirmListener(this, url))
                .setNegativeButton(R.string.Cancel, new DownloadCancelListener(this))
                .show();
    }

}
