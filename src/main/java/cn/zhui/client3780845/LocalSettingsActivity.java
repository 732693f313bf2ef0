/*
 * Loads the settings screen from XML and attaches a change listener to five preferences, each
 * listener receiving this activity and its preference. It then fills every summary from the stored
 * value, so the screen shows the current state before anything changes. The interval value and
 * name arrays are kept in public fields for the listeners to use.
 */
package cn.zhui.client3780845;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * Local settings (the default preferences file): background notifications, vibrate, the check
 * interval, and the hours between which the check may notify.
 */
public class LocalSettingsActivity extends PreferenceActivity {

	/**
	 * Filled from resources in onCreate, before the user can change a preference and fire a
	 * listener.
	 */
	public String[] intervalValues, intervalNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalNames = getResources().getStringArray(R.array.interval_names);
		SharedPreferences prefs = getSharedPreferences("cn.zhui.client3780845_preferences", MODE_PRIVATE);
		CheckBoxPreference background = (CheckBoxPreference) findPreference("bgnotification");
		background.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, background));
		// The checked state chooses between two summary strings, and the vibrate box below follows
		// the same pattern.
		background.setSummary(background.isChecked() ? R.string.allowbackgroundmsg : R.string.allownotbackgroundmsg);
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
		vibrate.setSummary(vibrate.isChecked() ? R.string.settings_vibrate_on : R.string.settings_vibrate_off);
		ListPreference interval = (ListPreference) findPreference("interval");
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
		// getEntry gives the displayed name matching the stored value, or null when the value is
		// not among the entries.
		interval.setSummary(interval.getEntry());
		ListPreference start = (ListPreference) findPreference("starttime");
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		// The hour summaries read the same file, keys and defaults as CheckAlarmReceiver. For
		// example, a stored "8" shows 8 followed by the hour string, and an unset value shows 0
		// for the start and 24 for the end.
		start.setSummary(prefs.getString("starttime", "0") + getString(R.string.hour));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
		end.setSummary(prefs.getString("endtime", "24") + getString(R.string.hour));
	}
}
