/*
 * Posted by the search task when the request throws; it only dismisses the home view's progress
 * dialog, on the handler's thread.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopShopHomeView;

final class SearchErrorRunnable
  implements Runnable
{
  private SearchRequestTask task;

  SearchErrorRunnable(SearchRequestTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    WeShopShopHomeView.getProgressDialog(task.homeView).dismiss();
  }
}
