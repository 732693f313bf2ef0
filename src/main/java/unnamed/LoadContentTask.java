/*
 * Fetches the content page for the view's action item off the main thread. It then either hands
 * the result to the main thread for display or shows an action dialog on failure. The loading flag
 * stops overlapping runs from fetching at the same time, and the request reads its optimisation
 * and night mode settings from the stored preferences.
 */
package unnamed;

import cn.zhui.client3780845.view.ContentShowView;

/**
 * 加载内容页信息线程
 */
public final class LoadContentTask implements Runnable {

  final ContentShowView contentShowView;

  public LoadContentTask(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }

  @Override
  public void run() {
    try {
      if(!contentShowView.loading) {
        ApiClient.logDebug("ZhuiDebug", "screenwidth" + contentShowView.screenwidth + ":");
        contentShowView.loading = true;

        // Page 1 starts a new buffer; later pages add to what was gathered so far.
        if (contentShowView.CurrentPage==1) contentShowView.webcontent = new StringBuilder();

        int NoOptimize = contentShowView.preferences.getInt("NoOptimize", 0);
        contentShowView.NightMode = contentShowView.preferences.getBoolean("NightMode", false);
        contentShowView.contentshowInfo = ApiClient.getContentShowInfo(contentShowView.context, contentShowView.actionItem.zid,
                contentShowView.actionItem.actionId, contentShowView.url, contentShowView.actionItem.actionParam,
                contentShowView.CurrentPage,
                NoOptimize, contentShowView.NavID, contentShowView.Refresh,
                contentShowView.screenwidth, contentShowView.actionItem,contentShowView.Refresh == "1");
        // Refresh is reset after the request, so only the load that follows a refresh request is
        // made as a refresh.
        contentShowView.Refresh = "0";

        contentShowView.progressDialog.dismiss();
        ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
        if (!contentShowView.contentshowInfo.result.success) {
          contentShowView.progressDialog.dismiss();

          ActionResult apiResult = contentShowView.contentshowInfo.result;
          contentShowView.GetActionDialog(contentShowView.context, apiResult);

        }
        else {
          // The loaded content is applied on the main thread through the handler.
          contentShowView.mHandler.post(new ContentLoadedRunnable(this));
          contentShowView.loading = false;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      contentShowView.loading = false;
      contentShowView.progressDialog.dismiss();
      contentShowView.mHandler.post(new ContentLoadErrorRunnable(this, e));
    }
  }

}
