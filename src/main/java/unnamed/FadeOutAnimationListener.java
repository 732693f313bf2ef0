/*
 * Finishes a comment deletion when the fade-out ends. It removes the deleted comment from the list
 * view's shared comment list and notifies the adapter. CommentFadeOutTask also calls
 * onAnimationEnd directly when the row is off screen.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3780845.view.WeShopCommentListView;

final class FadeOutAnimationListener implements Animation.AnimationListener {
    private CommentFadeOutTask owner;

    FadeOutAnimationListener(CommentFadeOutTask owner) {
		this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) { }
    @Override
    public final void onAnimationEnd(Animation animation) {
        WeShopCommentListView.getComments(owner.outer.outer.adapter.view).remove(owner.outer.
                outer.comment);
        WeShopCommentListView.getAdapter(owner.outer.outer.adapter.view).notifyDataSetChanged();
    }
    @Override
    public final void onAnimationRepeat(Animation animation) { }
}
