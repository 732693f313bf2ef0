package unnamed;

import android.content.SharedPreferences;

/**
 * The "login" preferences that the shell keeps its last ad date in.
 */
public final class LoginPrefsHolder {
	private final SharedPreferences preferences;

	public LoginPrefsHolder(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public String getString(String key, String fallback) {
		return preferences.getString(key, fallback);
	}

	public void putString(String key, String value) {
		// commit writes synchronously, so the value is stored when this returns.
		preferences.edit().putString(key, value).commit();
	}
}
