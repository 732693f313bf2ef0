package unnamed;

/**
 * Runs a view's step once the host is ready for it.
 */
public interface ActionCallback {
	/**
	 * Implementations carry their own state, because call takes no arguments.
	 */
	void call();
}
