/*
 * Handles a change to the end-time list setting. It shows the chosen value followed by the hour
 * string as the summary, and saves the raw value as the string endtime.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3780845.LocalSettingsActivity;
import cn.zhui.client3780845.R;

public final class EndTimePreferenceListener implements
        Preference.OnPreferenceChangeListener {
    
    private ListPreference preference;
    
    private LocalSettingsActivity activity;
    
    public EndTimePreferenceListener(LocalSettingsActivity activity,
            ListPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }
    
    @Override
    public final boolean onPreferenceChange(Preference arg0, Object arg1) {
        // A ListPreference delivers its chosen entry value as a String, so a value of 22 shows as
        // 22 followed by the hour text.
        this.preference.setSummary((String) arg1
            + activity.getString(R.string.hour));
        SharedPreferences p = activity.getSharedPreferences(
            "cn.zhui.client3780845_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        e.putString("endtime", (String) arg1);
        e.commit();
        // True lets the list preference accept the selection.
        return true;
    }
    
}
