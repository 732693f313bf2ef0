package unnamed;

/**
 * Receives each new value of a number input (MyRange).
 */
public interface IntValueListener {
	/**
	 * Called with the input's value each time it changes.
	 */
	void onValueChanged(int value);
}
