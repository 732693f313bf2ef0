package unnamed;

import android.view.MotionEvent;

/**
 * Sees every touch that reaches the host screen.
 */
public interface OnTouchEventListener {
	/**
	 * Returns nothing, so an implementation can only observe the event, never consume it.
	 */
	void onTouchEvent(MotionEvent event);
}
