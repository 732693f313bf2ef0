package unnamed;

import android.content.Intent;

/**
 * Receives the host screen's activity results.
 */
public interface ActivityResultListener {
	/**
	 * These are the same arguments the host screen received.
	 */
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
