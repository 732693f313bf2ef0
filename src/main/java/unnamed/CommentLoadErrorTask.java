/*
 * Posted by CommentLoadTask when fetching a comment page throws. It passes the exception's
 * message, which can be null, to the list view's error display.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopCommentListView;

final class CommentLoadErrorTask implements Runnable {
    private CommentLoadTask owner;
    private Exception error;

    CommentLoadErrorTask(CommentLoadTask owner, Exception error) {
		this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showError(owner.view, WeShopCommentListView.getHostContext(owner.view), error.getMessage());
    }
}
