package unnamed;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

/**
 * The app's named requests to its backend, and its logging.
 */
public final class ApiClient {

	private ApiClient() {
	}

	/** Loads an action group (a form or an action list) by zone, action and source. */
	public static ActionGroup requestActionGroup(Context context, int zid, int actionId, String sourceId, String params, ActionItem item, boolean useCache) throws Exception {
		String url = AppConfig.getServerUrl(context, item == null ? "" : item.hostType) + "/action/ActionGroup." + AppConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId == null ? "" : sourceId) + (params == null ? "" : params) + AppConfig.getCommonParams(context);
		int cacheTime = item == null ? 0 : item.cacheTime;
		return new ActionGroup(HttpClient.request(context, url, cacheTime, useCache && cacheTime >= 0, false));
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logError(String tag, String message) {
		Log.e(tag, message);
	}

	public static void logError(String tag, String message, java.io.IOException e) {
		Log.e(tag, message, e);
	}
}
