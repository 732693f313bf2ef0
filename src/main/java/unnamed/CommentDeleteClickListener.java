package unnamed;

import android.view.View;

/**
 * Removes one's own comment: the request runs on its own thread, then the row fades out and goes.
 */
final class CommentDeleteClickListener implements View.OnClickListener {

	final CommentListAdapter adapter;
	final FeedItem comment;
	final int position;

	CommentDeleteClickListener(CommentListAdapter adapter, FeedItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	public void onClick(View v) {
		// The delete request runs off the UI thread; CommentDeleteTask posts the outcome back
		// through the view's UI handler.
		new Thread(new CommentDeleteTask(this)).start();
	}
}
