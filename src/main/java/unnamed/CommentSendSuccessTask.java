/*
 * Runs on the UI handler after a comment has been posted. It hides the keyboard, empties and
 * unfocuses the input, resets the input's background, and puts the returned comment at the top of
 * the list.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopCommentListView;

final class CommentSendSuccessTask implements Runnable {
	private CommentSendTask sender;
	private CommentPostResult result;

	CommentSendSuccessTask(CommentSendTask sender, CommentPostResult result) {
		this.sender = sender;
		this.result = result;
	}

	public void run() {
		// 隐藏软键盘
		WeShopCommentListView
				.getInputMethodManager(sender.view)
				.hideSoftInputFromWindow(
						WeShopCommentListView.getCommentInput(sender.view).getWindowToken(),
						InputMethodManager.RESULT_UNCHANGED_SHOWN);

		// Emptying the text also means the next send will not find the reply name in the input, so
		// CommentSendTask resets the reply ids for that send.
		WeShopCommentListView.getCommentInput(sender.view).setText("");
		WeShopCommentListView.getCommentInput(sender.view).setBackgroundResource(
				R.drawable.weshop_comment_input_bg2);
		WeShopCommentListView.getCommentInput(sender.view).clearFocus();

		// Inserting at index 0 puts the new comment first. The adapter must then be notified, or
		// the list would not redraw.
		WeShopCommentListView.getComments(sender.view).add(0, this.result.comment);
		WeShopCommentListView.getAdapter(sender.view).notifyDataSetChanged();

	}
}
