/*
 * Runnable that calls WeShopCommentListView.reloadComments for its list view, so the reload can be
 * posted or run elsewhere.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopCommentListView;

public final class CommentReloadTask implements Runnable {

  private WeShopCommentListView listView;
  
  public CommentReloadTask( WeShopCommentListView listView) {
    
    this.listView =listView;
    
  }
  
  public void run()
  {
    
    WeShopCommentListView.reloadComments(listView);
  }
  
}
