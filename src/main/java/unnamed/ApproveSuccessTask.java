package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopCommentListView;

final class ApproveSuccessTask implements Runnable {
    private ApproveRequestTask owner;
    private ActionResult result;

    ApproveSuccessTask(ApproveRequestTask owner, ActionResult result) {
		this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
		WeShopCommentListView.getProgressDialog(owner.outer.adapter.view).dismiss();
        // Increments the local reply count and redraws the rows, so the comment's own row shows it.
        owner.outer.comment.replyCount++;
        owner.outer.adapter.notifyDataSetChanged();
        Toast.makeText(owner.outer.adapter.view.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }
}
