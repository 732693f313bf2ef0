package unnamed;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopCommentListView;

/**
 * Background task that calls deleteComment and posts either the error message or the fade-out to
 * the UI thread; an exception shows the load-failure message.
 */
final class CommentDeleteTask implements Runnable {
    final CommentDeleteClickListener outer;
    CommentDeleteTask(CommentDeleteClickListener listener) {
    	this.outer = listener;
    }
    @Override
    public final void run() {
        try {
            // Network call on the worker thread started by the click listener.
            ActionResult result = ApiClient.deleteComment(outer.adapter.activity, outer.comment.commentId);

            if (!result.success) {
                // This thread must not touch views, so both outcomes go through the view's UI
                // handler.
                WeShopCommentListView.getUiHandler(outer.adapter.view).post(new CommentDeleteFailTask(this, result));
            } else {
				WeShopCommentListView.getUiHandler(outer.adapter.view).post(new CommentFadeOutTask(this));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A new result holding only the generic load-failure message, so an exception is shown
            // the same way as a refused delete.
            ActionResult failure = new ActionResult();
            failure.message = outer.adapter.activity.getString(R.string.api_load_fail);
            WeShopCommentListView.getUiHandler(outer.adapter.view).post(new CommentDeleteFailTask(this, failure));
        }
    }
}
