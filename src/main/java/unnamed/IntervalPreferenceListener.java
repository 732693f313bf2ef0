/*
 * Reacts to a change of the update-interval list preference. It finds the chosen value's position
 * among the activity's interval values and shows the matching name as the summary. It then saves
 * the raw value under "interval" in the app's preferences file. When the app's msg_sistem string
 * is "http", it also restarts the check service. Returning true lets the preference keep the new
 * value as well.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3780845.CheckNewService;
import cn.zhui.client3780845.LocalSettingsActivity;
import cn.zhui.client3780845.R;

/**
 * 更新频率选项监听器：保存所选间隔，必要时重启检查服务
 */
public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {
	private ListPreference preference;
	private LocalSettingsActivity activity;

	public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		int index = 0;
		// The loop stops at the first match, or after three steps. For example, a value equal to
		// intervalValues[1] gives index 1, and a value that matches none gives index 3.
		for (int i = 0; i < 3 && !activity.intervalValues[i].equals(newValue); i++) {
			index++;
		}
		preference.setSummary(activity.intervalNames[index]);
		SharedPreferences prefs = activity.getSharedPreferences(
				"cn.zhui.client3780845_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// The cast holds because a list preference delivers its entry values as strings.
		editor.putString("interval", (String) newValue);
		editor.commit();
		// The check service is restarted in "http" mode. Stopping before starting makes it pick up
		// the new interval.
		if (activity.getString(R.string.msg_sistem).equals(
			"http")){
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}
		return true;
	}

}
