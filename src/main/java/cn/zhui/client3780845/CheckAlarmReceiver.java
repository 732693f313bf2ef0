package cn.zhui.client3780845;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.NewContentChecker;

/**
 * Woken by CheckNewService's alarm: checks for new content when the hour lies between the
 * "starttime" and "endtime" settings.
 */
public class CheckAlarmReceiver extends BroadcastReceiver {

	/** New items notified since the app last showed them. */
	public static int unreadCount;
	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences("cn.zhui.client3780845_preferences", Context.MODE_PRIVATE);
		// The allowed window is starttime inclusive to endtime exclusive. The defaults 0 and 24
		// allow every hour; 8 and 22 allow 8:00 to 21:59. A start at or past the end allows none,
		// and a non-numeric setting throws here.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		if (hour < Integer.parseInt(prefs.getString("starttime", "0")) || hour >= Integer.parseInt(prefs.getString("endtime", "24")))
			return;
		// Set before the checker starts.
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		new NewContentChecker(this, context).start();
	}
}
