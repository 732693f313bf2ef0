/*
 * Finishes a comment deletion once the fade-out ends. It removes the entry from the adapter's
 * list, refreshes the page's comment adapter, and switches the empty-state views when no comments
 * remain.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client3780845.view.WeShopDetailPageView;

final class ItemFadeOutListener
  implements Animation.AnimationListener
{
  private ItemFadeOutRunnable parent;

  ItemFadeOutListener(ItemFadeOutRunnable parent)
  {
    this.parent = parent;
  }

  public final void onAnimationEnd(Animation animation)
  {
    // Removes by equality with the captured entry rather than by position, so the right entry goes
    // even if the list shifted during the fade.
    this.parent.parent.clickListener.adapter.items.remove(this.parent.parent.clickListener.item);
    WeShopDetailPageView.getCommentAdapter(this.parent.parent.clickListener.adapter.pageView).notifyDataSetChanged();
    // Runs only once the last comment is gone.
    if (this.parent.parent.clickListener.adapter.items.size() <= 0) {
      WeShopDetailPageView.getEmptyView(this.parent.parent.clickListener.adapter.pageView).setVisibility(View.GONE);
      WeShopDetailPageView.getContentView(this.parent.parent.clickListener.adapter.pageView).setVisibility(View.VISIBLE);
      WeShopDetailPageView.getEmptyTextView(this.parent.parent.clickListener.adapter.pageView).setText(R.string.weshop_no_comments);
    }
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  public final void onAnimationStart(Animation animation)
  {
  }
}
