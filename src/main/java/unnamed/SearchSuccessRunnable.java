/*
 * Runs on the handler thread after a successful search. It dismisses the progress dialog, then
 * shows the rows the task built, creating the adapter on first use or refreshing the existing one.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopShopHomeView;

final class SearchSuccessRunnable
  implements Runnable
{
  private SearchRequestTask task;

  SearchSuccessRunnable(SearchRequestTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    WeShopShopHomeView.getProgressDialog(task.homeView).dismiss();
    if (WeShopShopHomeView.getListAdapter(task.homeView) == null)
    {
      WeShopShopHomeView.setListAdapter(task.homeView, new ShopHomeAdapter(task.homeView,
              WeShopShopHomeView.getActivity(task.homeView), WeShopShopHomeView.getRows(task.homeView)));
      WeShopShopHomeView.getListView(task.homeView).setAdapter(WeShopShopHomeView.getListAdapter(task.homeView));
    }
    else
    {
      WeShopShopHomeView.getListAdapter(task.homeView).setItems(WeShopShopHomeView.getRows(task.homeView));
      WeShopShopHomeView.getListAdapter(task.homeView).notifyDataSetChanged();
      // Only the refresh path clears the searching flag; when the adapter is created here, the
      // flag keeps its value.
      if (WeShopShopHomeView.isSearching(task.homeView))
        WeShopShopHomeView.setSearching(task.homeView, false);
    }
  }
}
