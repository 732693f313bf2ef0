package unnamed;

/**
 * Called when the host screen comes back to the front (onResume).
 */
public interface RefreshCallback {
	/**
	 * Runs on the UI thread, once for every resume of the host.
	 */
	void refresh();
}
