/*
 * Posted by CommentLoadTask when the server reports failure. It shows the status message of the
 * page just stored on the list view.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopCommentListView;

final class CommentPageFailTask implements Runnable {
    private CommentLoadTask owner;

    CommentPageFailTask(CommentLoadTask owner) {
		this.owner = owner;
    }

	@Override
    public final void run() {
        WeShopCommentListView.showError(owner.view, WeShopCommentListView.getHostContext(owner.view), WeShopCommentListView.latestPage(owner.view).status.message);
    }
}
