package unnamed;

import cn.zhui.client3780845.view.CListView;

/**
 * Loads the favourites page that the list asks for, off the main thread, and hands it back.
 */
public final class FavoriteListLoader implements Runnable {

	private final CListView listView;

	public FavoriteListLoader(CListView listView) {
		this.listView = listView;
	}

	public void run() {
		FavoriteListResult result;
		try {
			// Pages hold 20 items; the page number comes from the list view.
			result = ApiClient.getFavoriteList(CListView.getActivity(listView), CListView.getActionItem(listView).actionParam, CListView.getPage(listView), 20);
		} catch (Exception e) {
			ApiClient.logDebug("FavoriteListLoader", String.valueOf(e));
			result = null;
		}
		// A failure still posts null, so onPageLoaded must handle a missing result.
		final FavoriteListResult loaded = result;
		// Posting to the view runs the callback on the main thread, where the list may be touched.
		listView.post(new Runnable() {
			public void run() {
				CListView.onPageLoaded(listView, loaded);
			}
		});
	}
}
