/*
 * Starts a reply to a comment in the list. It highlights and focuses the comment input, fills it
 * with an @name: prefix and shows the soft keyboard. It then records the target user id and
 * comment id on the list view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopCommentListView;

final class ReplyClickListener implements android.view.View.OnClickListener {
    private CommentListAdapter adapter;
    private FeedItem comment;
    private int position;

    ReplyClickListener(CommentListAdapter adapter, FeedItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopCommentListView.getCommentInput(adapter.view).setBackgroundResource(R.drawable.edittext_selected);
        WeShopCommentListView.getCommentInput(adapter.view).requestFocus();
        StringBuilder replyTarget = new StringBuilder("@");
        replyTarget.append(comment.userName);
        replyTarget.append(":");
        WeShopCommentListView.setReplyTarget(adapter.view, replyTarget.toString());
        WeShopCommentListView.getCommentInput(adapter.view).setText(WeShopCommentListView.getReplyName(adapter.view));
        // Example: for user name Ann the prefix is @Ann:, and the cursor goes to index 5, just
        // after the colon. This needs the input to hold that prefix.
        WeShopCommentListView.getCommentInput(adapter.view).setSelection(comment.userName.length() + 2);
        InputMethodManager imm = (InputMethodManager) WeShopCommentListView.getCommentInput(adapter.view).getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(WeShopCommentListView.getCommentInput(adapter.view), 0);
        // The ids are read from the adapter's list at the stored position, not from the captured
        // comment. They match the tapped row only while the list has not shifted since that row
        // was bound.
        WeShopCommentListView.setReplyUserId(adapter.view, ((FeedItem) adapter.comments.get(this.position)).userId);
        WeShopCommentListView.setReplyId(adapter.view, ((FeedItem) adapter.comments.get(this.position)).commentId);
    }
}
