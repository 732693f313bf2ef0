/*
 * Chrome client for the inner web view. It turns a page's file inputs into a system content
 * picker, shows JavaScript alerts as native dialogs and asks the user before granting geolocation.
 * The pending upload callback is stored on the web view, so the activity result for request code 1
 * can complete it later.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3780845.MyApplication;
import cn.zhui.client3780845.MyWebChromeClient;
import cn.zhui.client3780845.view.InnerWebView;

public final class InnerWebChromeClient extends MyWebChromeClient {

    private InnerWebView webView;

    /**
     *  WebView中如果有文件选择的功能(Input type=file),
     *  为WebView设定此Client才可以执行选择文件的动作
     */
    public InnerWebChromeClient(InnerWebView webView, WebChromeClient client) {
        super(client);
        this.webView = webView;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        // The callback is stored before the picker starts so the result, which arrives at the
        // activity, can be returned to the page. This variant and the two-argument one offer only
        // images, whatever acceptType asks for.
        webView.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        webView.context.startActivityForResult(
                Intent.createChooser(i, webView.context.getString(R.string.ChooseImage)),
                1);

    }

    @Override
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public final void openFileChooser(ValueCallback uploadMsg,
                                String acceptType) {
        webView.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        webView.context.startActivityForResult(
                Intent.createChooser(i, webView.context.getString(R.string.ChooseImage)),
                1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
        // No chooser opens while a callback is still pending, whereas the two variants above
        // replace it. Unlike them, this variant accepts any file type.
        if (webView.mUploadMessage == null) {
            webView.mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            webView.context.startActivityForResult(Intent.createChooser(i, webView.context.getString(R.string.ChooseFile)),
                    1);
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The alert is attached to the current foreground activity rather than the web view's
        // context, and its button is handled by JsAlertDismissListener.
        new AlertDialog.Builder(MyApplication.currentActivity)
                .setTitle(R.string.AppTip)
                .setMessage(message)
                .setNegativeButton(R.string.JsAlertOk, new JsAlertDismissListener(this))
                .setCancelable(true)
                .create()
                .show();
        // The JsResult is cancelled at once, so the page's script resumes without waiting for the
        // dialog. Returning true stops the default alert from showing as well.
        result.cancel();
        return true;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(final String origin,
                                                   final GeolocationPermissions.Callback callback) {
        // 询问用户是否允许该来源使用定位，不保存授权
        new AlertDialog.Builder(MyApplication.currentActivity)
                .setTitle(R.string.AppTip)
                .setMessage(origin)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel and dismissing the dialog both deny access, so the callback gets
                        // an answer however the dialog closes.
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setCancelable(true)
                .create()
                .show();
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }


}
