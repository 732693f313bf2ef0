/*
 * Posted by CommentDeleteTask both when the server rejects a delete and when the call throws. In
 * the second case the message is the load-failure string.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopCommentListView;

/**
 * Shows the failed removal's message on the UI thread.
 */
final class CommentDeleteFailTask implements Runnable {
    private CommentDeleteTask owner;
    private ActionResult result;

    CommentDeleteFailTask(CommentDeleteTask owner, ActionResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showError(owner.outer.adapter.view, owner.outer.adapter.activity, result.message);
    }

}
