package unnamed;

import cn.zhui.client3780845.view.WeShopCommentListView;

/**
 * Only dismisses the progress dialog; no message is shown for the exception.
 */
final class ApproveErrorTask implements Runnable {
    private ApproveRequestTask owner;

    ApproveErrorTask(ApproveRequestTask owner) {
		this.owner = owner;
    }

    @Override
    public final void run() {
		WeShopCommentListView.getProgressDialog(owner.outer.adapter.view).dismiss();
    }
}
