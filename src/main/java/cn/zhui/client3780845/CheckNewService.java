/*
 * Schedules a repeating wake-up broadcast to CheckAlarmReceiver when the service starts, and
 * cancels it when the service is destroyed. Both use checkIntent, so the cancel matches the alarm
 * that was scheduled.
 */
package cn.zhui.client3780845;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.ServiceBinder;

/**
 * The background new-content check ("http" mode): while it runs, an alarm wakes
 * CheckAlarmReceiver every "interval" minutes (default preferences, default 60).
 */
public class CheckNewService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return new ServiceBinder(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		long interval = 60;
		try {
			// A non-numeric setting keeps the 60-minute default. For example, "30" gives 30 ×
			// 60000 = 1,800,000 ms between wake-ups, with the first one that far from now.
			interval = Long.parseLong(getSharedPreferences("cn.zhui.client3780845_preferences", MODE_PRIVATE).getString("interval", "60"));
		} catch (NumberFormatException e) {
		}
		interval *= 60000L;
		alarmManager().setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, checkIntent(this));
		// START_STICKY asks the system to restart the service after it is killed, which runs
		// onStartCommand and sets the alarm again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		alarmManager().cancel(checkIntent(this));
		super.onDestroy();
	}

	private AlarmManager alarmManager() {
		return (AlarmManager) getSystemService(Context.ALARM_SERVICE);
	}

	static PendingIntent checkIntent(Context context) {
		// The same context target, request code 0 and target class give an equal PendingIntent on
		// every call, which lets onDestroy cancel the alarm set in onStartCommand.
		return PendingIntent.getBroadcast(context, 0, new Intent(context, CheckAlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
