package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopCommentListView;

/**
 * Dismisses the progress dialog and toasts the load-failure message for the exception.
 */
final class ApproveErrorTask implements Runnable {
    private ApproveRequestTask owner;

    ApproveErrorTask(ApproveRequestTask owner) {
		this.owner = owner;
    }

    @Override
    public final void run() {
		WeShopCommentListView.getProgressDialog(owner.outer.adapter.view).dismiss();
        Toast.makeText(owner.outer.adapter.view.getContext(), R.string.api_load_fail, Toast.LENGTH_SHORT).show();
    }
}
