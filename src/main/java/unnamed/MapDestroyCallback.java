package unnamed;

/**
 * Releases a map when the host screen is destroyed.
 */
public interface MapDestroyCallback {
	/**
	 * Called when the host screen is destroyed.
	 */
	void onDestroy();
}
