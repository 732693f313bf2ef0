/*
 * Sets up the HTML-mode screen inside the activity held by the StartupAdPopupTask host. It resets
 * the title, takes the configured home URL, and hands the toolbar views to the activity. It then
 * wires or hides the toolbar according to configuration, configures the WebView with its clients
 * and listeners, and loads the home URL. The listeners it creates receive this initializer and
 * reach the activity through host.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3780845.HtmlModeActivity;
import cn.zhui.client3780845.JavascriptInterface;
import cn.zhui.client3780845.R;

final class HtmlModeInitializer implements Runnable {
    final StartupAdPopupTask host;
    
    HtmlModeInitializer(StartupAdPopupTask host) {
        this.host = host;
    }
    
    @Override
    public final void run() {
        host.activity.currentTitle = "";
        host.activity.url = host.activity.config.homeUrl;
        HtmlModeActivity.setToolbarLeft(host.activity, (LinearLayout) host.activity.findViewById(R.id.html_toolbar_left));
        HtmlModeActivity.setDragerView(host.activity, (ImageView) host.activity.findViewById(R.id.html_toolbar_drager));
        HtmlModeActivity.setRefreshView(host.activity, (ImageView) host.activity.findViewById(R.id.html_toolbar_refresh));
        HtmlModeActivity.setHomeView(host.activity, (ImageView) host.activity.findViewById(R.id.html_toolbar_home));
        HtmlModeActivity.setLeftDragView(host.activity, (ImageView) host.activity.findViewById(R.id.html_toolbar_left_drag));
        HtmlModeActivity.setRightDragView(host.activity, (ImageView) host.activity.findViewById(R.id.html_toolbar_right_drag));
        HtmlModeActivity.setBackView(host.activity, (ImageView) host.activity.findViewById(R.id.html_toolbar_back));
        // The right drag handle is hidden whether or not the toolbar is shown.
        HtmlModeActivity.getRightDragView(host.activity).setVisibility(View.GONE);
        // With the toolbar on, the back, refresh, home and exit views and the drag handle get
        // their listeners. With it off, the exit view, drag handle and toolbar panel are hidden
        // and no listeners are attached.
        if (host.activity.config.showToolbar) {
            HtmlModeActivity.getBackView(host.activity).setOnClickListener(new HtmlBackClickListener(this));
            HtmlModeActivity.getRefreshView(host.activity).setOnClickListener(new HtmlRefreshClickListener(this));
            HtmlModeActivity.getHomeView(host.activity).setOnClickListener(new HomeClickListener(this));
            HtmlModeActivity.getExitView(host.activity).setOnClickListener(new ExitClickListener(this));
            HtmlModeActivity.getExitView(host.activity).setOnTouchListener(new HtmlModeTouchListener(this));
            HtmlModeActivity.getToolbarDragView(host.activity).setOnTouchListener(new ToolbarTouchListener(this));
        } else {
            HtmlModeActivity.getExitView(host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getToolbarDragView(host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getToolbarPanel(host.activity).setVisibility(View.GONE);
        }

        // The WebView must be stored on the activity before the settings below, which all go
        // through that field.
        host.activity.webView = (WebView) host.activity.findViewById(R.id.html_webview);

        host.activity.webView.getSettings().setJavaScriptEnabled(true);
        host.activity.webView.getSettings().setSaveFormData(false);
        host.activity.webView.getSettings().setSavePassword(false);
        host.activity.webView.getSettings().setSupportZoom(false);
        host.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Gives the page focus so it can receive key input.
        host.activity.webView.requestFocus(View.FOCUS_DOWN);

        host.activity.webView.getSettings().setDatabaseEnabled(true);
        host.activity.webView.getSettings().setDomStorageEnabled(true);
        host.activity.webView.setWebChromeClient(
            new FileChooserChromeClient(this, new WebChromeClient()));
        host.activity.webView.setOnTouchListener(new ControlsToggleTouchListener(this));

        host.activity.webView.setDownloadListener(new HtmlModeDownloadListener(this));

        host.activity.webView.getSettings().setSupportMultipleWindows(false);
        host.activity.webView.getSettings().setUseWideViewPort(true);
        host.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        host.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Page scripts reach the JavascriptInterface object under the name zhuievent.
        host.activity.webView.addJavascriptInterface(new JavascriptInterface(host.activity), "zhuievent");

        host.activity.webView.setWebViewClient(new HtmlModeWebViewClient(this));

        // Network images are not fetched while this flag stays true.
        host.activity.webView.getSettings().setBlockNetworkImage(true);

        // Loading last means the first page already runs with all the settings, clients and
        // listeners above.
        host.activity.webView.loadUrl(host.activity.url);
        ApiClient.logDebug("AppDebug", host.activity.url);
    }

}
