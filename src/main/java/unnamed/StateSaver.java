package unnamed;

import android.os.Bundle;

/**
 * Saves a view's state with the host screen's.
 */
public interface StateSaver {
	/**
	 * Called with the bundle the host screen is saving into.
	 */
	void saveState(Bundle bundle);
}
