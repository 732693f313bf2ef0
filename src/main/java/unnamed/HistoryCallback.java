package unnamed;

/**
 * Called when the host screen closes.
 */
public interface HistoryCallback {
	/**
	 * Takes no arguments; any state needed must be held by the implementer.
	 */
	void onHistoryClosed();
}
