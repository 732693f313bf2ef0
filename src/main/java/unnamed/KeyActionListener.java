package unnamed;

/**
 * Takes the host screen's back key.
 */
public interface KeyActionListener {
	/**
	 * Called with the code of the pressed key.
	 */
	void onKey(int keyCode);
}
