/*
 * Posted when the search server reports failure. It dismisses the progress dialog, then shows the
 * result's message as an error on the home activity.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopShopHomeView;

final class SearchFailureRunnable
  implements Runnable
{
  private SearchRequestTask task;
  private SearchResult result;

  SearchFailureRunnable(SearchRequestTask task, SearchResult result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    WeShopShopHomeView.getProgressDialog(task.homeView).dismiss();
    WeShopShopHomeView.showError(task.homeView, WeShopShopHomeView.getActivity(task.homeView), result.result.message);
    // This runs only when no adapter has been set yet; a list that already has an adapter keeps
    // its rows after a failure.
    if (WeShopShopHomeView.getListAdapter(task.homeView) == null)
      WeShopShopHomeView.getListView(task.homeView).setAdapter(null);
  }
}
