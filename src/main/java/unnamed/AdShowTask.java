/*
 * Runs on the activity's handler: it shows the ad view with the configured background colour, then
 * schedules the hide runnable after displayMillis.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.HtmlModeActivity;

final class AdShowTask implements Runnable {
    private StartupAdPopupTask task;

    AdShowTask(StartupAdPopupTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        HtmlModeActivity.getAdView(task.activity).setBackgroundColor(task.activity.adConfig.backgroundColor);
        HtmlModeActivity.getAdView(task.activity).setVisibility(View.VISIBLE);
        // AdDismissTouchListener removes this same runnable when the user dismisses the ad early.
        task.activity.handler.postDelayed(HtmlModeActivity.getHideAdRunnable(task.activity), task.activity.adConfig.displayMillis);
    }
}
