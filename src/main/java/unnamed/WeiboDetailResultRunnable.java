/*
 * Posted to the detail view's handler after a failed load; it shows the failed result as an error
 * on the view's activity.
 */
package unnamed;

import cn.zhui.client3780845.view.WeiboDetailPageView;

final class WeiboDetailResultRunnable
  implements Runnable
{
  private WeiboDetailLoadTask task;
  private ActionResult result;

  WeiboDetailResultRunnable(WeiboDetailLoadTask task, ActionResult result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    task.view.showError(WeiboDetailPageView.getActivity(task.view), result);
  }
}
