/*
 * Web view client for the inner web view. It reports load errors and finished pages through the
 * main-thread handler, cancels pages with certificate errors and records visited URLs on the back
 * stack. It sends each clicked URL into the web view, to another app, or to the app's own URL
 * handling.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3780845.view.InnerWebView;

import java.util.List;

/**
 * web内分页链接处理类
 */
public final class PageWebViewClient extends WebViewClient {

	final InnerWebView webView;
	
	public PageWebViewClient(InnerWebView webView) {
		this.webView = webView;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		webView.mHandler.post(new PageErrorRunnable(this, description));
	}

    @TargetApi(Build.VERSION_CODES.FROYO)
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// 证书校验失败时不继续加载
		handler.cancel();
	}

	/**
	 * Every URL is recorded unless it is a reload or a Jump.aspx link on the configured host; such jump links
	 * never enter the history stack.
	 */
	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		if(!isReload&&(url.indexOf("Jump.aspx?")<0||!url.startsWith(AppConfig.getServerUrl(view.getContext(), "")))){
			webView.historyback.push(new WebHistoryEntry(url,false,true));
		}
	}

	@Override
	public final void onPageFinished(WebView view, final String url) {		
		// Network images are blocked while LoadDataTask loads the HTML, and unblocked here once
		// the page has finished.
		view.getSettings().setBlockNetworkImage(false);
		webView.OrgTitle = view.getTitle();
		// A page with no title gives null, which is stored as an empty string so readers need no
		// null check.
		if(webView.OrgTitle==null) webView.OrgTitle = "";
		webView.mHandler.post(new PageFinishedRunnable(this));
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean handled = true;
        // The URL is classified first, even for the redirect links handled just below.
        final UrlResult urlResult = ApiClient.handleUrl(webView.context, url);
        if(url.startsWith("http://redirect.simba.taobao.com")){
			Uri uri = Uri.parse(url);  
			Intent intent=new Intent(Intent.ACTION_VIEW, uri);  
			List<ResolveInfo> apps = webView.context.getPackageManager().queryIntentActivities(intent, 0);  
			for (ResolveInfo resolveInfo : apps) {  
			   // The intent is bound to one specific app package only if that app can resolve it;
			   // otherwise the loop ends without a match.
			   if(resolveInfo.activityInfo.packageName.equals("com.taobao.taobao")){  
				   intent.setPackage(resolveInfo.activityInfo.packageName);
				   webView.context.startActivity(intent);
				   return true;
			   }  
			} 
			// Without the app, the web view loads the URL itself.
			return false;
		}else if(urlResult.loadInWebView){
			super.shouldOverrideUrlLoading(view, url);
			handled = false;
		}else if(urlResult.type==UrlType.ACTIONGROUP) {
			// For an action group the value must be numeric, or parseInt throws. It is turned into
			// an "actionitems:" URL and passed to the same handler.
			int navid = Integer.parseInt(urlResult.value);
			ApiClient.handleUrl(webView.context, "actionitems:" + navid);
		}
		
		return handled;
	}
	
}
