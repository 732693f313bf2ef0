/*
 * Handles the vibrate checkbox. It shows the on or off summary string that matches the new state
 * and saves that state as the boolean vibrate in the shared settings file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3780845.LocalSettingsActivity;
import cn.zhui.client3780845.R;

public final class VibratePreferenceListener implements
        Preference.OnPreferenceChangeListener {
    
    private LocalSettingsActivity activity;
    
    private CheckBoxPreference preference;
    
    public VibratePreferenceListener(LocalSettingsActivity activity,
            CheckBoxPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }
    
    @Override
    public final boolean onPreferenceChange(Preference arg0,
            Object arg1) {
        // The checkbox supplies a Boolean, so true picks settings_vibrate_on and false picks
        // settings_vibrate_off.
        this.preference.setSummary((Boolean) arg1 ? activity
            .getString(R.string.settings_vibrate_on) : activity
            .getString(R.string.settings_vibrate_off));
        SharedPreferences p = activity.getSharedPreferences(
            "cn.zhui.client3780845_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        e.putBoolean("vibrate", (Boolean) arg1);
        e.commit();
        // Returning true lets the checkbox keep the new state.
        return true;
    }
    
}
