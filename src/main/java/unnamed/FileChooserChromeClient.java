/*
 * Chrome client for the HTML-mode web view. It answers the page's file-input requests by storing
 * the given ValueCallback on the activity and starting a system chooser with request code 1, the
 * request whose result the stored callback waits on. The three openFileChooser overloads cover the
 * signatures the WebView may call. JavaScript alerts are shown as native dialogs instead of the
 * WebView's own.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3780845.HtmlModeActivity;
import cn.zhui.client3780845.MyWebChromeClient;

final class FileChooserChromeClient extends MyWebChromeClient
{
  private HtmlModeInitializer owner;

  FileChooserChromeClient(HtmlModeInitializer paramHtmlModeInitializer, WebChromeClient paramWebChromeClient)
  {
    super(paramWebChromeClient);
    this.owner = paramHtmlModeInitializer;
  }

  @Override
  public final void openFileChooser(ValueCallback paramValueCallback, String paramString1, String paramString2)
  {
    HtmlModeActivity.setFileCallback(this.owner.host.activity, paramValueCallback);
    Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
    localIntent.addCategory("android.intent.category.OPENABLE");
    localIntent.setType("image/*");
    this.owner.host.activity.startActivityForResult(Intent.createChooser(localIntent, this.owner.host.activity.getString(R.string.ChooseImage)), 1);
  }

  @Override
  public final void openFileChooser(ValueCallback paramValueCallback, String paramString)
  {
    HtmlModeActivity.setFileCallback(this.owner.host.activity, paramValueCallback);
    Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
    localIntent.addCategory("android.intent.category.OPENABLE");
    localIntent.setType("image/*");
    this.owner.host.activity.startActivityForResult(Intent.createChooser(localIntent, this.owner.host.activity.getString(R.string.ChooseImage)), 1);
  }

  @Override
  public final void openFileChooser(ValueCallback paramValueCallback)
  {
    if (HtmlModeActivity.getFileCallback(this.owner.host.activity) == null)
    {
      HtmlModeActivity.setFileCallback(this.owner.host.activity, paramValueCallback);
      Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
      localIntent.addCategory("android.intent.category.OPENABLE");
      localIntent.setType("*/*");
      this.owner.host.activity.startActivityForResult(Intent.createChooser(localIntent, this.owner.host.activity.getString(R.string.ChooseFile)), 1);
    }
  }

  @Override
  public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
  {
    // The dialog shows the page's message, the third argument, under the AppTip title, with a
    // single negative button handled by JsAlertDismissListener.
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.owner.host.activity).setTitle(R.string.AppTip).setMessage(paramString2).setNegativeButton(R.string.JsAlertOk, new JsAlertDismissListener(this));
    // The dialog is not cancelable, so the button is the only way to close it.
    localBuilder.setCancelable(false);
    localBuilder.create();
    localBuilder.show();
    // The JsResult is cancelled at once rather than when the button is pressed, so the page's
    // alert() returns without waiting for the user.
    paramJsResult.cancel();
    // Returning true tells the WebView the alert was handled, so it shows no dialog of its own.
    return true;
  }
}
