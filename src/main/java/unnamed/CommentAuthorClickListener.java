/*
 * Opens a comment author's profile when the avatar is tapped, by launching an action of type
 * 200009 with the user id as hpUid. Taps are ignored when the user id is not positive or the
 * list's request has action type 222.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopCommentListView;

final class CommentAuthorClickListener implements View.OnClickListener {
    private CommentListAdapter adapter;
    private FeedItem comment;

    CommentAuthorClickListener(CommentListAdapter adapter, FeedItem comment) {
		this.adapter = adapter;
		this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        if (comment.userId > 0L && !(WeShopCommentListView.getRequestInfo(adapter.view).actionType == 222)) {
            ActionItem item = new ActionItem();
            item.actionType = 200009;
            item.actionParam = "&hpUid=" + comment.userId;
            ActionLauncher.startAction(adapter.activity, item, null);
        }
    }
}
