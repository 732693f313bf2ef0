/*
 * Touch listener for the startup ad view: any touch cancels the pending hide callback and hides
 * the ad immediately.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3780845.HtmlModeActivity;

final class AdDismissTouchListener implements View.OnTouchListener {
    private StartupAdPopupTask task;

    AdDismissTouchListener(StartupAdPopupTask task) {
        this.task = task;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Removing the scheduled hide first keeps it from firing later on a view that is already
        // hidden.
        task.activity.handler.removeCallbacks(HtmlModeActivity.getHideAdRunnable(task.activity));
        HtmlModeActivity.getAdView(task.activity).setVisibility(View.GONE);
        // Returning true consumes the touch.
        return true;
    }
}
