package unnamed;

import cn.zhui.client3780845.view.ContentShowView;

/**
 * 加载web信息线程
 */
public final class LoadDataTask implements Runnable {

    private ContentShowView contentShowView;

    public LoadDataTask(ContentShowView view) {
        contentShowView = view;
    }

    @Override
    public void run() {
        try {
            // Images stay blocked until PageWebViewClient unblocks them when the page finishes.
            contentShowView.webView.getSettings().setBlockNetworkImage(true);
            // The two debug markers bracket the HTML load.
            ApiClient.logDebug("ZhuiDebug", "ReadyLoadData");
            // Empty base and history URLs, with the HTML taken from getHtml.
            contentShowView.webView.loadDataWithBaseURL("", contentShowView.getHtml(), "text/html", "utf-8", "");
            ApiClient.logDebug("ZhuiDebug", "StartLoadData");
        } catch (Exception e) {
            // A page that cannot be shown is reported as a failed load, with Retry or Close.
            e.printStackTrace();
            contentShowView.mHandler.post(new ContentLoadErrorRunnable(contentShowView.loadContent, e));
        }

    }

}
