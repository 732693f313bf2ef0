/*
 * Runs on the UI handler after CommentLoader has fetched a non-empty page of comments. It closes
 * the progress dialog, sets the filter button's image to match the new mode, and tells the adapter
 * that the list changed.
 */
package unnamed;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopCommentListView;

final class CommentLoadSuccessTask implements Runnable {
	private CommentLoader loader;

	CommentLoadSuccessTask(CommentLoader loader) {
		this.loader = loader;
	}

	public void run() {

		WeShopCommentListView.getProgressDialog(loader.listView).dismiss();

		// CommentLoader has already flipped the flag. After a load with "&self=1" the flag is true
		// and the button shows the all-comments image; after an unfiltered load it shows the
		// self-comments image.
		if (WeShopCommentListView.isSelfMode(loader.listView))
			WeShopCommentListView
					.getFilterButton(loader.listView)
					.setImageDrawable(
							WeShopCommentListView
									.getHostContext(loader.listView)
									.getResources()
									.getDrawable(
											R.drawable.weshop_btn_allcomment));
		else
			WeShopCommentListView
					.getFilterButton(loader.listView)
					.setImageDrawable(
							WeShopCommentListView
									.getHostContext(loader.listView)
									.getResources()
									.getDrawable(
											R.drawable.weshop_btn_selfcomment));

		// CommentLoader posts this after the runnable that refills the comments, on the same
		// handler, so the adapter is notified after the list already holds the new page.
		WeShopCommentListView.getAdapter(loader.listView).notifyDataSetChanged();

	}
}
