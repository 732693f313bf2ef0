package unnamed;

/**
 * Something running that can be stopped.
 */
public interface Cancelable {
	/**
	 * Asks the running work to stop. Nothing is returned to the caller.
	 */
	void cancel();
}
