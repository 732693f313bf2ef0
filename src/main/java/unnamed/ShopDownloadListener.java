package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3780845.MyApplication;
import cn.zhui.client3780845.view.WeShopAroundDetailView;

/**
 * Asks for confirmation before a WebView download starts; the detail view argument is not kept.
 */
public final class ShopDownloadListener
  implements DownloadListener
{
  public ShopDownloadListener(WeShopAroundDetailView detailView)
  {
  }

  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
    // Builds the dialog on the current activity, whose window the dialog needs.
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
  }
}
