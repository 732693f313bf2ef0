/*
 * Fades the deleted comment's row from opaque to clear over 500 ms and hands the end of the
 * animation to ItemFadeOutListener.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3780845.view.WeShopDetailPageView;

final class ItemFadeOutRunnable implements Runnable
{
  final ItemRemoveRunnable parent;

  ItemFadeOutRunnable(ItemRemoveRunnable parent)
  {
    this.parent = parent;
  }

  public final void run()
  {
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(500L);
    localAlphaAnimation.setAnimationListener(new ItemFadeOutListener(this));
    // ListView children cover only the visible rows, so the child index is position minus the
    // first visible position; position 7 with 5 first visible is child 2.
    WeShopDetailPageView.getCommentListView(this.parent.clickListener.adapter.pageView).getChildAt(this.parent.clickListener.position - WeShopDetailPageView.getCommentListView(this.parent.clickListener.adapter.pageView).getFirstVisiblePosition()).startAnimation(localAlphaAnimation);
  }
}
