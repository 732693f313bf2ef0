/*
 * Deletes a comment on the server from a background thread. It then posts to the page's handler
 * the message runnable for a refused delete or the fade-out runnable on success; exceptions are
 * only printed.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopDetailPageView;

final class ItemRemoveRunnable implements Runnable
{
  final ItemActionClickListener clickListener;

  ItemRemoveRunnable(ItemActionClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  public final void run()
  {
    try {
      ActionResult result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(this.clickListener.adapter.pageView), this.clickListener.item.commentId);
      if (!result.success)
        WeShopDetailPageView.getHandler(this.clickListener.adapter.pageView).post(new ItemRemoveUiRunnable(this, result));
      else
        WeShopDetailPageView.getHandler(this.clickListener.adapter.pageView).post(new ItemFadeOutRunnable(this));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
