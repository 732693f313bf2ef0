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

	/** The picture at url sized for a width by height box (height 0 keeps the ratio). */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0 || url.startsWith("/"))
			return url;
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + (height > 0 ? "&h=" + height : "");
	}

	public static String getImageUrl(Context context, String url, int width) {
		return getImageUrl(context, url, width, 0);
	}

	/** A page of the shops near the user in a district (0: all), whose names hold keyword. */
	public static ShopListResult getShopList(Context context, int districtId, String keyword, int page, int pageSize) throws Exception {
		return new ShopListResult(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/shoploc/WsShopLocList." + AppConfig.pageExtension + "?DistrictID=" + districtId + "&Keywords=" + URLEncoder.encode(keyword) + "&CurrentPage=" + page + "&PageSize=" + pageSize + AppConfig.getCommonParams(context), 0, false, false));
	}

	/** The regions under parentId (1: the provinces). */
	public static CityListResult getCityList(Context context, int parentId) throws Exception {
		return new CityListResult(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsCityList." + AppConfig.pageExtension + "?ParentID=" + parentId + AppConfig.getCommonParams(context), 0, false, false));
	}

	/** Removes the signed-in user's favourite of an item. */
	public static FavoriteResult deleteFavorite(Context context, long itemId, long shopId) throws Exception {
		return new FavoriteResult(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/item/WsUserFavDel." + AppConfig.pageExtension + "?ItemId=" + itemId + "&gid=" + shopId + AppConfig.getCommonParams(context), 0, false, false));
	}

	/** Posts a comment on pId (in board bId), as a reply to replyId by replyUserId when above 0. */
	public static CommentPostResult postComment(Context context, long pId, String text, long replyId, long replyUserId, long bId, String title, String pictures) throws Exception {
		return new CommentPostResult(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/content/comment/WsCommentAdd." + AppConfig.pageExtension + "?pId=" + pId + "&bId=" + bId + "&Content=" + URLEncoder.encode(text) + "&ReplyID=" + replyId + "&ReplyUserID=" + replyUserId + "&Title=" + URLEncoder.encode(title) + "&Pictures=" + URLEncoder.encode(pictures) + AppConfig.getCommonParams(context), 0, false, false));
	}

	/** Deletes one of the signed-in user's comments. */
	public static ActionResult deleteComment(Context context, long commentId) throws Exception {
		return new ActionResult(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/content/comment/WsCommentDel." + AppConfig.pageExtension + "?CommentID=" + commentId + AppConfig.getCommonParams(context), 0, false, false).getObject("StatusInfo"));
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
