/*
 * WebViewClient for the shop detail page that routes each link through ApiClient.handleUrl and
 * then either lets the WebView load the link or consumes it. Load errors become a toast through
 * the detail view's UI handler, and SSL errors cancel the load. When a page finishes, network
 * images are allowed and cookies are synced.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3780845.view.WeShopAroundDetailView;

public final class ShopWebViewClient extends WebViewClient
{
  final WeShopAroundDetailView view;

  public ShopWebViewClient(WeShopAroundDetailView detailView)
  {
    this.view = detailView;
  }

  public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl)
  {
    WeShopAroundDetailView.getUiHandler(view).post(new ShopErrorToastTask(this, description));
  }

  @TargetApi(8)
  public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
  {
    // cancel() stops the load instead of going on past the certificate error.
    handler.cancel();
  }

  public final void onPageFinished(WebView webView, String url)
  {
    // Lifts any network-image block once the page has finished.
    webView.getSettings().setBlockNetworkImage(false);
    // Syncing writes the finished page's cookies to persistent storage.
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(webView, url);
  }

  public final boolean shouldOverrideUrlLoading(WebView webView, String url)
  {
    boolean handled = true;
    
    // handleUrl runs for every url before any branch is chosen, including the redirect links
    // handled below.
    UrlResult action = ApiClient.handleUrl(WeShopAroundDetailView.getActivity(view), url);
    if (url.startsWith("http://redirect.simba.taobao.com"))
        {
          Uri uri = Uri.parse(url);
          Intent intent = new Intent("android.intent.action.VIEW", uri);
          // open the link in the Taobao app when it is installed
          for (ResolveInfo info : WeShopAroundDetailView.getActivity(view).getPackageManager().queryIntentActivities(intent, 0))
          {
            if (info.activityInfo.packageName.equals("com.taobao.taobao"))
            {
              intent.setPackage(info.activityInfo.packageName);
              WeShopAroundDetailView.getActivity(view).startActivity(intent);
              break;
            }
          }
          // For these redirect links false is returned whether or not a matching app was launched,
          // so the WebView also loads the url itself.
          return false;
      }

    // If the action asks for loading in the WebView, false lets the WebView follow the link. Every
    // other case returns true, and the WebView stays on its page.
    if (action.loadInWebView)
        {
          super.shouldOverrideUrlLoading(webView, url);
          handled = false;
        }
    else if (action.type == UrlType.ACTIONGROUP)
        {
          // The value is parsed as a group id and passed back as an "actionitems:" url. For
          // example, "12" becomes "actionitems:12"; a value that is not a number throws a
          // NumberFormatException.
          int groupId = Integer.parseInt(action.value);
          ApiClient.handleUrl(WeShopAroundDetailView.getActivity(view), "actionitems:" + groupId);
        }
    return handled;
  }
}
