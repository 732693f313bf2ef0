package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3780845.view.WeShopCommentListView;

/**
 * Fades the comment's row from opaque to clear over 500 ms, after which the listener removes it.
 */
final class CommentFadeOutTask implements Runnable {
    final CommentDeleteTask outer;
    CommentFadeOutTask(CommentDeleteTask task) {
    	this.outer = task;
	}
	@Override
	public final void run() {
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500L);
        anim.setAnimationListener(new FadeOutAnimationListener(this));
        // The child index is the position minus the first visible position; a row off screen
        // (getChildAt gives null) goes at once.
        View v = WeShopCommentListView.listView(outer.outer.adapter.view).getChildAt(outer.
                outer.position - WeShopCommentListView.listView(outer.outer.adapter.view).getFirstVisiblePosition());
        if (v != null)
            v.startAnimation(anim);
        else
            new FadeOutAnimationListener(this).onAnimationEnd(anim);
    }
}
