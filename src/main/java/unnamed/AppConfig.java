package unnamed;

import android.content.Context;

import java.net.URLEncoder;

/**
 * Where the backend is and what every request carries: the server URL (a string resource), the
 * page extension and the common query parameters with the login string.
 */
public final class AppConfig {

	/**
	 * The extension of the requested pages; the value is fixed for every request.
	 */
	public static final String pageExtension = "json";
	/** The login string of the signed-in user ("login" preferences, key "loginstr"). */
	public static String loginString;

	private AppConfig() {
	}

	/** The server's base URL; hostKey names another host, and the one setting serves them all. */
	public static String getServerUrl(Context context, String hostKey) {
		return context.getString(cn.zhui.client3780845.R.string.server_url);
	}

	/** Parameters appended to every request, each starting with "&". */
	public static String getCommonParams(Context context) {
		// Read from preferences only on the first call and cached after that, so a later change to
		// the stored login string is not seen here.
		if (loginString == null)
			loginString = context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		// The login string is URL-encoded so characters like & or = cannot break the query. The
		// package name is appended as it is.
		return "&LoginStr=" + URLEncoder.encode(loginString) + "&PackageName=" + context.getPackageName();
	}
}
