/*
 * Forwards each touch event on the content to the activity's onContentTouch handler, without
 * looking at the event itself.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3780845.BaseActivity;

public final class ActivityTouchListener implements OnTouchEventListener {
	private BaseActivity activity;

	public ActivityTouchListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTouchEvent(MotionEvent event) {
		this.activity.onContentTouch();
	}
}
