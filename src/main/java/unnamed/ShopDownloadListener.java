/*
 * WebView download listener that asks before any download. It shows a confirm dialog, hands the
 * url to the DownloadConfirmListener on the OK button, and puts a DownloadCancelListener on the
 * cancel button. The user agent, mime type and content length play no part in this.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3780845.MyApplication;
import cn.zhui.client3780845.view.WeShopAroundDetailView;

public final class ShopDownloadListener
  implements DownloadListener
{
  public ShopDownloadListener(WeShopAroundDetailView detailView)
  {
  }

  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
    // Builds the dialog on the current activity, whose window the dialog needs.
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.AppTip).setMessage(R.string.IsDownloadCurrentFile).setPositiveButton(R.string.Ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.Cancel, new DownloadCancelListener(this)).show();
  }
}
