package unnamed;

/**
 * Told where a list is scrolled: the first visible row, how many are visible, how many there are.
 */
public interface ScrollCallback {
	void onScroll(int firstVisible, int visibleCount, int totalCount);
}
