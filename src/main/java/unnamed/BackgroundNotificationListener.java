/*
 * Reacts to the background-notification checkbox. It starts or stops the message service chosen by
 * the msg_sistem string resource, updates the checkbox summary, and saves the choice as the
 * boolean bgnotification. The preferences file it writes is the same one the other settings
 * listeners write.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3780845.CheckNewService;
import cn.zhui.client3780845.LocalSettingsActivity;
import cn.zhui.client3780845.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotificationListener implements
        Preference.OnPreferenceChangeListener {
    
    private LocalSettingsActivity activity;
    
    private CheckBoxPreference preference;
    
    public BackgroundNotificationListener(LocalSettingsActivity activity,
            CheckBoxPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }
    
    @Override
    public final boolean onPreferenceChange(Preference arg0,
            Object newValue) {
        // The start-time, end-time and vibrate listeners use this same file name, so all these
        // settings land in one store.
        SharedPreferences p = activity.getSharedPreferences(
            "cn.zhui.client3780845_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        // A CheckBoxPreference delivers its new state as a Boolean; true means background
        // notifications were just switched on.
        if ((Boolean) newValue) {
            // The value http selects CheckNewService and socket selects TuisongService. With any
            // other resource value no service is started or stopped, but the summary and the saved
            // flag still change.
            if (activity.getString(R.string.msg_sistem).equals("http"))
                activity.startService(new Intent(activity,
                    CheckNewService.class));
            if (activity.getString(R.string.msg_sistem).equals("socket"))
                activity.startService(new Intent(activity, TuisongService.class));
            preference.setSummary(activity
                .getString(R.string.allowbackgroundmsg));
            e.putBoolean("bgnotification", true);
            e.commit();
        } else {
            if (activity.getString(R.string.msg_sistem).equals("http"))
                activity.stopService(new Intent(activity, CheckNewService.class));
            if (activity.getString(R.string.msg_sistem).equals("socket"))
                activity.stopService(new Intent(activity, TuisongService.class));
            preference.setSummary(activity
                .getString(R.string.allownotbackgroundmsg));
            e.putBoolean("bgnotification", false);
            e.commit();
        }
        // True lets the checkbox accept and show the new state.
        return true;
    }
    
}
