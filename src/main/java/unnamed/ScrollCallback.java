package unnamed;

/**
 * Told how a list is scrolled, to load its next page at the end.
 */
public interface ScrollCallback {
	/**
	 * The values are those AbsListView gives: first visible index, visible row count, total rows.
	 */
	void onScroll(int firstVisible, int visibleCount, int totalCount);
}
