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

	/** The current user's center (profile, account entry, category shortcuts). */
	public static UserInfo getUserInfo(Context context) throws Exception {
		return new UserInfo(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsUserInfo." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context), 0, false, false));
	}

	/** A member's homepage (params carries "&hpUid=..."; none is the current user), one page of cells. */
	public static HomePageResult getHomePage(Context context, String params, int page, int pageSize) throws Exception {
		return new HomePageResult(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsUserHomePage." + AppConfig.pageExtension + "?Page=" + page + "&PageSize=" + pageSize + (params == null ? "" : params) + AppConfig.getCommonParams(context), 0, false, false));
	}

	/** Follows the member with id. */
	public static PersonalCenterResponse checkIn(Context context, String id) throws Exception {
		return new PersonalCenterResponse(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsUserFollow." + AppConfig.pageExtension + "?hpUid=" + URLEncoder.encode(id) + AppConfig.getCommonParams(context), 0, false, false));
	}

	/** The URL of a picture scaled by the server to width (and height when above 0). */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0)
			return "";
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + (height > 0 ? "&h=" + height : "");
	}

	public static String getImageUrl(Context context, String url, int width) {
		return getImageUrl(context, url, width, 0);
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
