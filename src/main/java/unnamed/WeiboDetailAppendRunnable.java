/*
 * Appends a freshly loaded page of comments to the adapter of the current tab, tab 1 or tab 2, and
 * then dismisses the progress dialog. It reads the detail result that WeiboDetailLoadTask stored
 * on the view, so it must run after that task's setDetailResult. Any other tab value skips
 * straight to the dismissal.
 */
package unnamed;

import cn.zhui.client3780845.view.WeiboDetailPageView;

import java.util.Iterator;

final class WeiboDetailAppendRunnable
  implements Runnable
{
  private WeiboDetailLoadTask task;

  WeiboDetailAppendRunnable(WeiboDetailLoadTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    switch (WeiboDetailPageView.getCurrentTab(task.view))
    {
      case 1:
        // When the page is empty, the adapter keeps its trailing row; when it has items, that row
        // is replaced by the new comments.
        if (WeiboDetailPageView.getDetailResult(task.view).detail.comments.items.size() > 0)
          try
          {
            // drop the trailing "load more" row before appending the new page
            WeiboDetailPageView.getFirstTabAdapter(task.view).items.remove(WeiboDetailPageView.getFirstTabAdapter(task.view).getCount() - 1);
            Iterator firstIterator = WeiboDetailPageView.getDetailResult(task.view).detail.comments.items.iterator();
            while (firstIterator.hasNext())
            {
              ShopItem item = (ShopItem)firstIterator.next();
              WeiboDetailPageView.getFirstTabAdapter(task.view).items.add(item);
            }
            // A loading row is re-added, and the tab's next page set to the server page plus one,
            // only while a next page exists. For example, page 2 makes the next request ask for
            // page 3. Otherwise the list ends without that row.
            if (WeiboDetailPageView.getDetailResult(task.view).detail.comments.nextPage != null)
            {
              WeiboDetailPageView.getFirstTabAdapter(task.view).items.add(new LoadingItem(WeiboDetailPageView.getActivity(task.view).getString(R.string.LoadingMore)));
              WeiboDetailPageView.setFirstTabPage(task.view, WeiboDetailPageView.getDetailResult(task.view).paging.currentPage + 1);
            }
            WeiboDetailPageView.getFirstTabAdapter(task.view).notifyDataSetChanged();
            // The height is recomputed after the notify, so the list view's height fits all rows,
            // including the new ones.
            task.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(task.view));
          }
          catch (Exception firstException)
          {
            // A failure here, such as removing from an empty adapter, is only logged, and the
            // dialog still closes below.
            firstException.printStackTrace();
          }
        break;
      case 2:
        // Same steps as tab 1, applied to the second tab's adapter and page counter.
        if (WeiboDetailPageView.getDetailResult(task.view).detail.comments.items.size() > 0)
          try
          {
            WeiboDetailPageView.getSecondTabAdapter(task.view).items.remove(WeiboDetailPageView.getSecondTabAdapter(task.view).getCount() - 1);
            Iterator secondIterator = WeiboDetailPageView.getDetailResult(task.view).detail.comments.items.iterator();
            while (secondIterator.hasNext())
            {
              ShopItem item = (ShopItem)secondIterator.next();
              WeiboDetailPageView.getSecondTabAdapter(task.view).items.add(item);
            }
            if (WeiboDetailPageView.getDetailResult(task.view).detail.comments.nextPage != null)
            {
              WeiboDetailPageView.getSecondTabAdapter(task.view).items.add(new LoadingItem(WeiboDetailPageView.getActivity(task.view).getString(R.string.LoadingMore)));
              WeiboDetailPageView.setSecondTabPage(task.view, WeiboDetailPageView.getDetailResult(task.view).paging.currentPage + 1);
            }
            WeiboDetailPageView.getSecondTabAdapter(task.view).notifyDataSetChanged();
            task.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(task.view));
          }
          catch (Exception secondException)
          {
            secondException.printStackTrace();
          }
        break;
    }
    WeiboDetailPageView.getProgressDialog(task.view).dismiss();
  }
}
