package unnamed;

/**
 * Reloads what failed to load (a dialog's retry).
 */
public interface ReloadCallback {
	/**
	 * Called when the user chooses to retry a failed load.
	 */
	void reload();
}
