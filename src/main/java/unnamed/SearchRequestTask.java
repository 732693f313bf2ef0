/*
 * Runs one search-page request off the main thread and hands the outcome to the home view's
 * handler. It builds a URL from the view's action parameter, the category, the tag, the
 * URL-encoded keywords and the current page, with a page size of 20, and parses the response into
 * a SearchResult. On success it merges the items into the view's shared state and then posts
 * SearchSuccessRunnable. A server failure posts SearchFailureRunnable, and any exception posts
 * SearchErrorRunnable. Each of those three runnables dismisses the progress dialog.
 */
package unnamed;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchRequestTask
  implements Runnable
{
  final WeShopShopHomeView homeView;
  private long categoryId;
  private String tag;
  private String keywords;

  public SearchRequestTask(WeShopShopHomeView homeView, long categoryId,
                           String tag, String keywords)
  {
    this.homeView = homeView;
    this.categoryId = categoryId;
    this.tag = tag;
    this.keywords = keywords;
  }

  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopShopHomeView.getActivity(homeView);
      String query = WeShopShopHomeView.getActionItem(homeView).actionParam;
      long cid = categoryId;
      int page = WeShopShopHomeView.getCurrentPage(homeView);
      SearchResult searchResult = new SearchResult(HttpClient.request(activity,
              AppConfig.getServerUrl(activity, "") + "/weshop/shop/WsSearchItems." + AppConfig.pageExtension
                      + "?" + query + "&cid=" + cid + "&tag=" + tag + "&keywords="
                      + URLEncoder.encode(keywords) + "&CurrentPage=" + page + "&PageSize=20" + AppConfig
                      .getCommonParams(activity), 0, true, false));
      // On success the new items are always appended to the running list. The reload flag then
      // decides whether the rows are rebuilt from the whole list or from this page alone. For
      // example, page 3 after a reload rebuilds rows from the items of all three pages.
      if (searchResult.result.success)
      {
        WeShopShopHomeView.getAllItems(homeView).addAll(searchResult.items);
        if (WeShopShopHomeView.isReloadAll(homeView))
        {
          WeShopShopHomeView.setRows(homeView, WeShopShopHomeView.buildRows(homeView,
                  WeShopShopHomeView.getAllItems(homeView)));
          WeShopShopHomeView.setReloadAll(homeView, false);
        }
        else
          WeShopShopHomeView.setRows(homeView, WeShopShopHomeView.buildRows(homeView, searchResult.items));
        WeShopShopHomeView.setCurrentPage(homeView, searchResult.paging.currentPage);
        WeShopShopHomeView.setPageCount(homeView, searchResult.paging.pageCount);
        // The list view is marked as holding the last page when the server's current page equals
        // the page count, as with page 5 of 5.
        if (WeShopShopHomeView.getCurrentPage(homeView) == WeShopShopHomeView.getPageCount(homeView))
          WeShopShopHomeView.getListView(homeView).lastPage = true;
        else
          WeShopShopHomeView.getListView(homeView).lastPage = false;
        WeShopShopHomeView.setReloadAll(homeView, false);
        WeShopShopHomeView.getHandler(homeView).post(new SearchSuccessRunnable(this));
      }
      else
      {
        WeShopShopHomeView.getHandler(homeView).post(new SearchFailureRunnable(this, searchResult));
      }
    }
    catch (Exception exception)
    {
      WeShopShopHomeView.getHandler(homeView).post(new SearchErrorRunnable(this));
      exception.printStackTrace();
    }
  }
}
