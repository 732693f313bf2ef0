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

	/**
	 * Loads one page of an article (or of a person's or a post's detail) by zone and action; url
	 * names a linked page instead, fresh bypasses the cache.
	 */
	public static ContentShowInfo getContentShowInfo(Context context, int zid, int actionId, String url, String params, int page, int noOptimize, String navId, String refresh, int screenWidth, ActionItem item, boolean fresh) throws Exception {
		String query = "?ZID=" + zid + "&ActionID=" + actionId + "&Url=" + URLEncoder.encode(url == null ? "" : url) + "&Page=" + page + "&NoOptimize=" + noOptimize + "&NavID=" + URLEncoder.encode(navId == null ? "" : navId) + "&Refresh=" + refresh + "&ScreenWidth=" + screenWidth;
		String address = AppConfig.getServerUrl(context, item == null ? "" : item.hostType) + "/content/ContentShow." + AppConfig.pageExtension + query + (params == null ? "" : params) + AppConfig.getCommonParams(context);
		int cacheTime = item == null ? 0 : item.cacheTime;
		return new ContentShowInfo(HttpClient.request(context, address, cacheTime, !fresh && cacheTime > 0, false));
	}

	/** Loads one page of a post's comments; weiboId carries the post and the tab. */
	public static WeiboDetailResult loadWeiboDetail(Context context, String weiboId, int page, boolean useCache) throws Exception {
		String address = AppConfig.getServerUrl(context, "") + "/content/WeiboComments." + AppConfig.pageExtension + "?WeiboID=" + weiboId + "&Page=" + page + AppConfig.getCommonParams(context);
		return new WeiboDetailResult(HttpClient.request(context, address, 0, useCache, false));
	}

	/** The address of the image viewer's page for a source. */
	public static String getImageViewerUrl(Context context, String sourceId) {
		return AppConfig.getServerUrl(context, "") + "/content/ImageViewer." + AppConfig.pageExtension + "?SourceID=" + URLEncoder.encode(sourceId == null ? "" : sourceId) + AppConfig.getCommonParams(context);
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
