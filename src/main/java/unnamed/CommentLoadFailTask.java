/*
 * Posted to the UI handler when a comment load fails or returns nothing; it only dismisses the
 * progress dialog.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopCommentListView;

final class CommentLoadFailTask implements Runnable {
	private CommentLoader loader;

	CommentLoadFailTask(CommentLoader loader) {
		this.loader = loader;
	}

	public void run() {

		WeShopCommentListView.getProgressDialog(loader.listView).dismiss();
	}
}
