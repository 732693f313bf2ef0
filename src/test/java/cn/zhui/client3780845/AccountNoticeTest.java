/*
 * Robolectric tests of the local settings screen, the background new-content check and the alert
 * it leads to, against the TestServer stub. Settings are changed by clicking preference rows and
 * dialog items, then read back from the app's default shared preferences. The check tests start
 * CheckNewService, take the alarm it schedules, hand that alarm's intent to a CheckAlarmReceiver
 * and follow the notification through AlarmAlert into main. CheckAlarmReceiver.unreadCount is
 * static, so tests compare it with a value read before they act.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.ListPreference;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.push.TuisongService;
import unnamed.AppConfig;

/** Local settings, the background new-content check and its alert. */
@RunWith(RobolectricTestRunner.class)
public class AccountNoticeTest {

	Application app;
	SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		AppConfig.loginString = null;
		app = RuntimeEnvironment.getApplication();
		// The package name plus _preferences is the file Android's default shared preferences use
		// for this package.
		prefs = app.getSharedPreferences("cn.zhui.client3780845_preferences", Context.MODE_PRIVATE);
	}

	/** Others' tests run as the guest: no login is left behind. */
	@After
	public void tearDown() {
		AppConfig.loginString = null;
		MyApplication.loginUser = null;
	}

	/** Clicks the settings row with key and runs what it posts. */
	static void click(LocalSettingsActivity a, String key) {
		ListView list = a.getListView();
		// Finds the row by identity with the Preference from findPreference, clicks it at that
		// position, then idles the main looper so posted work such as a dialog runs.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i) == a.findPreference(key))
				list.performItemClick(null, i, i);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void chooseInDialog(int index) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(index);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backgroundNotificationStartsAndStopsTheCheck() {
		LocalSettingsActivity a = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		// The first click turns the option on and starts CheckNewService; the second turns it off
		// and stops it, each time changing the summary.
		click(a, "bgnotification");
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(prefs.getBoolean("bgnotification", false));
		assertEquals(a.getString(R.string.allowbackgroundmsg), a.findPreference("bgnotification").getSummary());
		click(a, "bgnotification");
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(a.getString(R.string.allownotbackgroundmsg), a.findPreference("bgnotification").getSummary());
		// The push service asks to be restarted by the system: onStartCommand returns
		// START_STICKY.
		TuisongService push = Robolectric.buildService(TuisongService.class).create().get();
		assertEquals(android.app.Service.START_STICKY, push.onStartCommand(null, 0, 1));
	}

	@Test
	public void vibrateIntervalAndHoursAreKept() {
		LocalSettingsActivity a = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		click(a, "vibrate");
		assertTrue(prefs.getBoolean("vibrate", false));
		assertEquals(a.getString(R.string.settings_vibrate_on), a.findPreference("vibrate").getSummary());
		click(a, "interval");
		// Item 2 stores 240 with the summary Every 4 hours, and the new interval stops and then
		// restarts CheckNewService.
		chooseInDialog(2);
		assertEquals("240", prefs.getString("interval", ""));
		assertEquals("Every 4 hours", a.findPreference("interval").getSummary());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		click(a, "starttime");
		chooseInDialog(3);
		assertEquals("8", prefs.getString("starttime", ""));
		assertEquals("8:00", a.findPreference("starttime").getSummary());
		click(a, "endtime");
		chooseInDialog(9);
		assertEquals("22", prefs.getString("endtime", ""));
	}

	@Test
	public void checkNotifiesNewContentAndTheAlertOpensTheHome() throws Exception {
		// A 15-minute interval must give a repeating alarm of 15 * 60000 = 900000 ms that wakes
		// CheckAlarmReceiver.
		prefs.edit().putString("interval", "15").putBoolean("vibrate", true).commit();
		int before = CheckAlarmReceiver.unreadCount;
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(15 * 60000L, alarm.interval);
		Intent wake = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(CheckAlarmReceiver.class.getName(), wake.getComponent().getClassName());
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The alarm's saved intent is handed to a new receiver directly, as if the alarm went off.
		new CheckAlarmReceiver().onReceive(app, wake);
		TestServer.waitFor(() -> shadowOf(manager).size() == 1);
		// The check records the newest id, 1, in lastID and posts one notification with that
		// item's text, vibrating since vibrate is on.
		assertEquals("1", prefs.getString("lastID", ""));
		Notification n = shadowOf(manager).getNotification(1);
		assertEquals("Spring sale starts today", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertTrue((n.defaults & Notification.DEFAULT_VIBRATE) != 0);
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, open).setup().get();
		assertEquals("Spring sale starts today", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Confirming the alert opens main with NewLastID 1 and finishes the alert; main built from
		// that intent then starts a screen carrying ShopCartListInfo.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent home = shadowOf(alert).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(1L, home.getLongExtra("NewLastID", 0));
		assertTrue(alert.isFinishing());
		main opened = Robolectric.buildActivity(main.class, home).setup().get();
		TestServer.waitFor(() -> shadowOf(opened).peekNextStartedActivity() != null);
		assertTrue(shadowOf(opened).getNextStartedActivity().hasExtra("ShopCartListInfo"));
		// A second check on the same intent; across both checks the static unread count must rise
		// by exactly one.
		new CheckAlarmReceiver().onReceive(app, wake);
		// The sleep, then a waitFor that is met at once, give the background check time to finish
		// before the count is read.
		Thread.sleep(300);
		TestServer.waitFor(() -> true);
		assertEquals(before + 1, CheckAlarmReceiver.unreadCount);
	}

	@Test
	public void checkKeepsToTheHours() throws Exception {
		// With a start hour of 24 the check must do nothing: no unread count added and no lastID
		// saved.
		prefs.edit().putString("starttime", "24").commit();
		int before = CheckAlarmReceiver.unreadCount;
		new CheckAlarmReceiver().onReceive(app, new Intent());
		Thread.sleep(300);
		TestServer.waitFor(() -> true);
		assertEquals(before, CheckAlarmReceiver.unreadCount);
		assertEquals("", prefs.getString("lastID", ""));
	}
}
