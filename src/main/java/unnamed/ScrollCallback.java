package unnamed;

/**
 * Told how a list is scrolled, to load its next page at the end.
 * Told where a list is scrolled: the first visible row, how many are visible, how many there are.
 */
public interface ScrollCallback {
	void onScroll(int firstVisible, int visibleCount, int totalCount);
}
