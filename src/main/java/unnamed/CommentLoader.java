/*
 * Background task that toggles the comment list between all comments and the "&self=1" filtered
 * view. Each run requests page 1, with 20 items, of the mode that is not current, stores that url
 * in the list view's request info, and then flips the mode flag. Results reach the UI only through
 * runnables posted to the list view's UI handler: first one that replaces the comment list, then
 * CommentLoadSuccessTask or CommentLoadFailTask. CommentSendTask later parses the stored url by
 * its &-separated parameters, so the url format matters beyond this class.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentLoader implements Runnable
{
  final WeShopCommentListView listView;
  
  public CommentLoader( WeShopCommentListView listView) 
  {
    this.listView = listView;
  }
  
  public void run() 
  {
    try
    {
      CommentPage result;
      // The flag is flipped as soon as the fetch returns, whatever the result's status. Only an
      // exception thrown by the fetch leaves the flag unchanged.
      if (WeShopCommentListView.isSelfMode(listView)) {
         //正常请求，所有了标签
        WeShopCommentListView.getRequestInfo(listView).actionParam = WeShopCommentListView.getBaseUrl(listView);
        result = ApiClient.fetchComments(WeShopCommentListView.getHostContext(listView), WeShopCommentListView.getRequestInfo(listView).actionParam, 1, 20);
        //设备状态为所有的评价,处于正常的状态
        WeShopCommentListView.setSelfMode(listView, false);
       }
      else {
        //如果是请求只看自己朋友的
        WeShopCommentListView.getRequestInfo(listView).actionParam = WeShopCommentListView.getBaseUrl(listView) +  "&self=1" ;
        result = ApiClient.fetchComments(WeShopCommentListView.getHostContext(listView), WeShopCommentListView.getRequestInfo(listView).actionParam, 1, 20);
        WeShopCommentListView.setSelfMode(listView, true);
      } 
        
      if (result.status.success) {
        WeShopCommentListView.setPageCount(listView, result.paging.pageCount );
        WeShopCommentListView.setPage(listView, result.paging.currentPage );
         // isLastPage is true when the returned page equals the page count. For example, page 1 of
         // 1 marks it true, and page 1 of 3 marks it false.
         if (WeShopCommentListView.getPageCount(listView) == WeShopCommentListView.getPage(listView)) {
        	 WeShopCommentListView.listView(listView).isLastPage   = true;
        	 
         }else{
        	 WeShopCommentListView.listView(listView).isLastPage   = false;
         }
        // An empty result keeps the old list, the unfiltered url and the mode that goes with them.
        if (result.items.size() > 0)
        {
          // Cleared and refilled on the UI handler, which then notifies the adapter.
          final ArrayList<FeedItem> items = (ArrayList<FeedItem>) result.items;
          WeShopCommentListView.getUiHandler(listView).post(new Runnable() {
            public void run() {
              WeShopCommentListView.getComments(listView).clear();
          
              for (FeedItem item : items) {
                WeShopCommentListView.getComments(listView).add(item);
              }
            }
          });

          // Without an adapter there is nothing to notify, so only the dialog is closed through
          // the fail task. The comments are still refilled by the runnable posted above.
          if (WeShopCommentListView.getAdapter(listView) != null)
        	  WeShopCommentListView.getUiHandler(listView).post(new CommentLoadSuccessTask(this)); 
          else
        	  WeShopCommentListView.getUiHandler(listView).post(new CommentLoadFailTask(this));
        }
        else {
          WeShopCommentListView.getRequestInfo(listView).actionParam = WeShopCommentListView.getBaseUrl(listView);
         
          
          WeShopCommentListView.setSelfMode(listView, false);
          WeShopCommentListView.getUiHandler(listView).post(new CommentLoadFailTask(this));
          WeShopCommentListView.showToast(listView, R.string.weshop_comment_loadfinish);
        }
      }
      else
        WeShopCommentListView.getUiHandler(listView).post(new CommentLoadFailTask(this));
        
      }
    catch (Exception exception)
    {
      // Any exception, including the NullPointerException a null result would cause, still posts
      // the fail task, so the progress dialog always closes.
      exception.printStackTrace();
      WeShopCommentListView.getUiHandler(listView).post(new CommentLoadFailTask(this)); 
    }
  }
  
  
}
