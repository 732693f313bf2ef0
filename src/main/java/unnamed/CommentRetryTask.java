/*
 * Runnable that triggers WeShopCommentListView.reloadComments for its list view, the same call
 * that CommentReloadTask makes.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopCommentListView;

public final class CommentRetryTask implements Runnable
{
  private WeShopCommentListView listView;
  
  public CommentRetryTask( WeShopCommentListView listView) 
  {
    this.listView = listView;
  }
  
  public void run()
  {
    WeShopCommentListView.reloadComments(listView);
  }
}
