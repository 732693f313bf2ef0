/*
 * Runs on its own thread to ask the server for content newer than the last ID stored in shared
 * preferences. When the reply reports new items, it posts a notification that opens AlarmAlert. On
 * success, a usable lastId from the reply replaces the stored one, so the next check starts from
 * there. New items are added to the static CheckAlarmReceiver.unreadCount, and the notification
 * goes out through the receiver's notificationManager. Any exception ends the check and is only
 * logged.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.zhui.client3780845.AlarmAlert;
import cn.zhui.client3780845.CheckAlarmReceiver;

/**
 * Thread that checks the server for new content and posts a notification.
 */
public final class NewContentChecker extends Thread
{
	private Context context;
	private CheckAlarmReceiver receiver;

	public NewContentChecker(CheckAlarmReceiver receiver, Context context) {
		super();
		this.receiver = receiver;
		this.context = context;
	}

	public final void run()
	{
		try
		{
			ApiClient.logDebug("CheckNewService", "Checking new content...");

			SharedPreferences sp = context.getSharedPreferences("cn.zhui.client3780845_preferences", Context.MODE_PRIVATE);
			// This flag decides below whether vibration is added to the notification.
			boolean notifySound = sp.getBoolean("vibrate", false);
			// Defaults to "0" when nothing is stored yet.
			String lastID = sp.getString("lastID", "0");

			// The URL carries ZID=0 and the stored LastID, followed by the common parameters.
			String url = AppConfig.getServerUrl(context, "") + ("/content/NewCheck." + AppConfig.pageExtension) + "?ZID=0&LastID=" + lastID + AppConfig.getCommonParams(context);

			String r = HttpClient.requestText(context, url, 0, false, true);

			NewCheckResult notify = new NewCheckResult(r);

			AlarmInfo alertinfo = new AlarmInfo();
			alertinfo.newContent = notify.content;
			// An empty lastId maps to 0. A non-numeric one makes parseLong throw, which ends the
			// check through the catch.
			alertinfo.newLastId = notify.lastId.equals("") ? 0 : Long.parseLong(notify.lastId);
			alertinfo.newContent = notify.content;
			alertinfo.zhuiType = notify.zhuiType;
			alertinfo.zhuiId = notify.zhuiId;

			ApiClient.logDebug("CheckNewService", "OK,LastID:" + notify.lastId + ",newCount:" + notify.newCount);

			if (notify.status.success)
			{
				// Only a non-empty, non-zero lastId is stored, so such a reply keeps the previous
				// position.
				if ((!notify.lastId.equals("0")) && (!notify.lastId.equals("")))
				{
					lastID = notify.lastId;
					SharedPreferences.Editor m = sp.edit();
					m.putString("lastID", lastID);
					m.commit();
				}

				int newCount = notify.newCount;

				ApiClient.logDebug("CheckNewService", "OK,LastID:" + lastID + ",newCount:" + newCount);

				if (newCount != 0)
				{
					// unreadCount is static, so it keeps accumulating across checks.
					CheckAlarmReceiver.unreadCount += newCount;
					CharSequence tickerText = context.getString(R.string.notif_new_content);
					long when = System.currentTimeMillis();
					CharSequence contentTitle = context.getString(R.string.notif_title_prefix) + context.getString(R.string.notif_new_content) + context.getString(R.string.notif_title_suffix);

					Intent notificationIntent = new Intent(context, AlarmAlert.class);

					Bundle notifyB = new Bundle();
					notifyB.putInt("SCID", alertinfo.scid);
					notifyB.putInt("SoftID", alertinfo.softId);
					notifyB.putLong("NewLastID", alertinfo.newLastId);
					notifyB.putString("NewContent", alertinfo.newContent);
					notifyB.putInt("ZhuiType", alertinfo.zhuiType);
					notifyB.putInt("ZhuiID", alertinfo.zhuiId);
					notificationIntent.putExtras(notifyB);

					// Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent and
					// replaces its extras, so tapping opens the latest values.
					PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

					Notification notification = new Notification(R.drawable.alert_dialog_icon, tickerText, when);

					// Sound is always added, and vibration is added only when the preference is
					// set.
					notification.defaults |= Notification.DEFAULT_SOUND;

					if (notifySound)
					{
						notification.defaults |= Notification.DEFAULT_VIBRATE;
					}

					// FLAG_AUTO_CANCEL removes the notification once it is tapped.
					notification.flags |= Notification.FLAG_AUTO_CANCEL;

					notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(contentTitle).setContentText(notify.content).setContentIntent(contentIntent).build();

					ApiClient.logDebug("CheckNewService", "Ready notify:" + newCount);

					// The id is fixed at 1, so each new notification replaces the previous one
					// instead of stacking.
					receiver.notificationManager.notify(1, notification);
				}
			}
		}
		catch (Exception ex)
		{
			ApiClient.logDebug("CheckNewService", "error2:" + ex.getMessage());
		}
	}
}
