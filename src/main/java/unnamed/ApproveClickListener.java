/*
 * Handles a tap on a comment row's approval area. When a network is available, it shows the list
 * view's progress dialog and starts an ApproveRequestTask thread. That task reads the adapter,
 * comment and holder kept in these fields. Offline taps do nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopCommentListView;

final class ApproveClickListener implements android.view.View.OnClickListener {
    final CommentListAdapter adapter;
    final FeedItem comment;
    final CommentItemHolder holder;

    ApproveClickListener(CommentListAdapter adapter, FeedItem comment, CommentItemHolder holder) {
		this.adapter = adapter;
		this.comment = comment;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The progress dialog shows only when the request can run, which dismisses it.
        if (NetworkUtil.isNetworkAvailable(adapter.activity)) {
		WeShopCommentListView.getProgressDialog(adapter.view).show();
            new Thread(new ApproveRequestTask(this)).start();
        }
    }
}
