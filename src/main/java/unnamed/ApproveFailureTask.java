/*
 * Posted by ApproveRequestTask when the server rejects an approval. It dismisses the progress
 * dialog opened on click and toasts the message carried in the server's ActionResult.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.view.WeShopCommentListView;

final class ApproveFailureTask implements Runnable {
    private ApproveRequestTask owner;
    private ActionResult result;

    ApproveFailureTask(ApproveRequestTask owner, ActionResult result) {
		this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
		WeShopCommentListView.getProgressDialog(owner.outer.adapter.view).dismiss();
        Toast.makeText(owner.outer.adapter.view.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }
}
