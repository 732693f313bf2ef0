package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Remembers which shop's remark was touched, so that it keeps the focus when the list is redrawn.
 */
final class OrderCartRemarkTouchListener implements View.OnTouchListener {
	private final OrderCartAdapter adapter;
	private final int position;

	OrderCartRemarkTouchListener(OrderCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		adapter.selectedPosition = position;
		// Returning false leaves the touch unconsumed, so the remark field still takes focus and
		// the cursor.
		return false;
	}
}
