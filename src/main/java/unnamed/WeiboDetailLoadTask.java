/*
 * Runs on a worker thread to fetch one page of the detail for the current tab, using that tab's
 * own page counter, and stores the result on the view. On success it posts
 * WeiboDetailAppendRunnable to the view's handler. On a server failure it posts
 * WeiboDetailResultRunnable with the error and dismisses the progress dialog. An exception is
 * logged and the progress dialog is dismissed.
 */
package unnamed;

import cn.zhui.client3780845.view.WeiboDetailPageView;

public final class WeiboDetailLoadTask
  implements Runnable
{
  final WeiboDetailPageView view;

  public WeiboDetailLoadTask(WeiboDetailPageView view)
  {
    this.view = view;
  }

  public final void run()
  {
    try
    {
      switch (WeiboDetailPageView.getCurrentTab(view))
      {
        case 1:
          WeiboDetailPageView.setDetailResult(view, ApiClient.loadWeiboDetail(WeiboDetailPageView.getActivity(view),
                          WeiboDetailPageView.getWeiboId(view), WeiboDetailPageView.getFirstTabPage(view), false));
          break;
        case 2:
          WeiboDetailPageView.setDetailResult(view, ApiClient.loadWeiboDetail(WeiboDetailPageView.getActivity(view),
                          WeiboDetailPageView.getWeiboId(view), WeiboDetailPageView.getSecondTabPage(view), false));
      }
      // With a tab other than 1 or 2 no request is made, so the result stored earlier is checked
      // again.
      if (!WeiboDetailPageView.getDetailResult(view).result.success)
      {
        ActionResult apiResult = WeiboDetailPageView.getDetailResult(view).result;
        WeiboDetailPageView.getHandler(view).post(new WeiboDetailResultRunnable(this, apiResult));
        WeiboDetailPageView.getProgressDialog(view).dismiss();
      }
      else
      {
        WeiboDetailPageView.getHandler(view).post(new WeiboDetailAppendRunnable(this));
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      WeiboDetailPageView.getProgressDialog(view).dismiss();
    }
  }
}
