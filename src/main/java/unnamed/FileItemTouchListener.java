package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Highlights a file row while it is pressed, then gives it back its row colour.
 */
final class FileItemTouchListener implements View.OnTouchListener {
	private final FileListAdapter adapter;
	private final int position;

	FileItemTouchListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(0xffd6e9ff);
		else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
			view.setBackgroundColor(view.getResources().getColor(position % 2 == 1 ? 2131230813 : 2131230814));
		// Returning false leaves the event unconsumed, so click handling still runs.
		return false;
	}
}
