package unnamed;

import cn.zhui.client3780845.view.WeShopCommentListView;

/**
 * Shows the failed approval's message on the UI thread.
 */
final class ApprovalResultUpdateTask implements Runnable {
    private CommentApprovalTask owner;
    private ActionResult result;

    ApprovalResultUpdateTask(CommentApprovalTask owner, ActionResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showError(owner.outer.adapter.view, owner.outer.adapter.activity, result.message);
    }

}
