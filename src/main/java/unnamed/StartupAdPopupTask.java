/*
 * Decides whether the startup ad is due, starts loading its image, waits for a latch from
 * HtmlModeActivity and then shows the ad. Every path that loads nothing counts the latch down
 * directly. For types 0 and 1, IconLoaderTask is started and the await waits until the latch is
 * released elsewhere. After the wait, UI work is posted to activity.handler, and
 * HtmlModeInitializer is posted last whatever the outcome.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import cn.zhui.client3780845.HtmlModeActivity;
import cn.zhui.client3780845.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Task to check and display startup advertisement popup.
 *
 * Checks the popup interval and shows the popup if it is due.
 */
public final class StartupAdPopupTask implements Runnable {
    final HtmlModeActivity activity;

    public StartupAdPopupTask(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();

        SharedPreferences sp = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Keeps a LoginPrefsHolder over the "login" preferences on the activity; getPrefs reads it
        // back for the last popup time.
        HtmlModeActivity.setPrefs(activity, new LoginPrefsHolder(sp));

        try {
            if (activity.adConfig != null) {
                if (activity.adConfig.dismissOnTouch) {
                    HtmlModeActivity.getAdView(activity).setOnTouchListener(new AdDismissTouchListener(this));
                }

                // With no stored time, the far-past default makes the ad due at once.
                String lastAdDateStr = HtmlModeActivity.getPrefs(activity).getString("LastAdvPopupDate", "1900-01-01 00:00:00");
                Date lastAdDate = dateFormat.parse(lastAdDateStr);
                // Converts the interval to milliseconds. For example, 30 minutes gives 1,800,000
                // ms, so an ad last shown at 10:00:00 is due again only after 10:30:00.
                long intervalMs = activity.adConfig.intervalMinutes * 1000 * 60;
                lastAdDate.setTime(lastAdDate.getTime() + intervalMs);

                // The ad is due only when the last time plus the interval is strictly before now.
                if (lastAdDate.before(now)) {
                    switch (activity.adConfig.type) {
                        case 0:
                        case 1:
                            ImageView adIcon = (ImageView) activity.findViewById(R.id.iv_icon);
                            new IconLoaderTask(activity, activity, adIcon, activity.adConfig.target)
                                    .execute(new String[]{ activity.adConfig.imageUrl });
                            break;
                        default:
                            // Other types have nothing to load, so the latch is released
                            // immediately.
                            HtmlModeActivity.getAdLatch().countDown();
                    }
                } else {
                    HtmlModeActivity.getAdLatch().countDown();
                }
            } else {
                HtmlModeActivity.getAdLatch().countDown();
            }

            HtmlModeActivity.getAdLatch().await();

            if (HtmlModeActivity.isAdLoaded(activity)) {
                activity.handler.post(new AdShowTask(this));
                // The popup time is stored only when the ad was loaded and shown, so a skipped ad
                // does not restart the interval.
                HtmlModeActivity.getPrefs(activity).putString("LastAdvPopupDate", dateFormat.format(now));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Posted even after an exception, so initialization continues whatever happened with the
        // ad.
        activity.handler.post(new HtmlModeInitializer(this));
    }
}
