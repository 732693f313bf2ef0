package unnamed;

/**
 * Told when the screen's header action (its back button) is used, before the screen closes.
 */
public interface ActionListener {
	void onAction();
}
