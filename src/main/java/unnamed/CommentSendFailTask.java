/*
 * Posted to the UI handler by CommentSendTask when the post's status is not successful. It shows
 * the server's status message through the list view's error display.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopCommentListView;

final class CommentSendFailTask implements Runnable {
	private CommentSendTask sender;
	private CommentPostResult result;

	CommentSendFailTask(CommentSendTask sender, CommentPostResult result) {
		this.sender = sender;
		this.result = result;
	}

	public void run() {
		WeShopCommentListView.showError(sender.view,
				WeShopCommentListView.getHostContext(sender.view), result.status.message);
	}
}
