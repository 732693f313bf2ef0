package unnamed;

/**
 * Told each new value of a number input (MyRange).
 * Receives each new value of a number input (MyRange).
 */
public interface IntValueListener {
	void onValueChanged(int value);
}
