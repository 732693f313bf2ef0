/*
 * Activity-result callback that refreshes the comment list only when the returned result code is
 * 222, whatever the request code. Any other result, including a cancel, is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3780845.view.WeShopCommentListView;

public final class CommentResultListener implements ActivityResultListener {

  private WeShopCommentListView listView;
  
  public CommentResultListener( WeShopCommentListView listView) {
    
    this.listView =listView;
    
  } 
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
{
  if(resultCode == 222)
    WeShopCommentListView.refreshComments(listView);
}
}
