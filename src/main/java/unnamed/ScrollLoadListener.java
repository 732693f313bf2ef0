/*
 * Loads the next page of a CListView when a scroll brings the end of the list into view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.CListView;

public final class ScrollLoadListener implements ScrollCallback {
	private CListView listView;

	public ScrollLoadListener(CListView cListView) {
		this.listView = cListView;
	}

	public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
		// load the next page once the end of the list is reached
		if (visibleCount < totalCount && firstVisible + visibleCount == totalCount && firstVisible != CListView.getLastVisibleIndex(this.listView)) {
			// The list must overflow the screen and its last row must be visible, and recording
			// firstVisible stops repeated callbacks at the same position from loading twice. For
			// example, 10 rows visible of 30 with the first at 20 triggers once. No load starts
			// past the last page or while one is running.
			CListView.setLastVisibleIndex(this.listView, firstVisible);
			if (CListView.getPage(this.listView) < CListView.getPageCount(this.listView) && !CListView.isLoading(this.listView)) {
				CListView.setHasMore(this.listView, false);
				CListView.advancePage(this.listView);
				CListView.getFooterView(this.listView).setVisibility(View.VISIBLE);
				new Thread(CListView.getLoader(this.listView)).start();
			}
		}
	}
}
