package unnamed;

import android.widget.AbsListView;

/**
 * The scroll listener of a paged list: tells its page loader (a ScrollCallback) where the list
 * is, so the next page loads when the end comes into view.
 */
public class CommentCallback implements AbsListView.OnScrollListener {

	private final ScrollCallback callback;

	public CommentCallback(ScrollCallback callback) {
		this.callback = callback;
	}

	/**
	 * Scroll state changes are ignored; only the positions are passed on.
	 */
	public void onScrollStateChanged(AbsListView view, int state) {
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
		// With a null callback, scroll events are dropped.
		if (callback != null)
			callback.onScroll(first, visible, total);
	}
}
