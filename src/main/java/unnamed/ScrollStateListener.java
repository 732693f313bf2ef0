package unnamed;

import android.widget.AbsListView;

/**
 * A list's scroll listener that keeps the scroll state and hands each scroll to a callback.
 */
public class ScrollStateListener implements AbsListView.OnScrollListener {

	private final ScrollCallback callback;
	/**
	 * Holds one of AbsListView's SCROLL_STATE constants, and is 0 (idle) until the first change.
	 */
	private int scrollState;

	public ScrollStateListener(ScrollCallback callback) {
		this.callback = callback;
	}

	public int getScrollState() {
		return scrollState;
	}

	public void onScrollStateChanged(AbsListView view, int state) {
		scrollState = state;
	}

	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// Every scroll is forwarded, whatever the current state.
		callback.onScroll(firstVisible, visibleCount, totalCount);
	}
}
