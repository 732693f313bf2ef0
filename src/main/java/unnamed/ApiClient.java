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

	private static String url(Context context, String path, String query) {
		return AppConfig.getServerUrl(context, "") + path + "." + AppConfig.pageExtension + "?" + query + AppConfig.getCommonParams(context);
	}

	/** A page of comments; params is the action's "&k=v" list (with "&self=1" for one's own). */
	public static CommentPage fetchComments(Context context, String params, int page, int pageSize) throws Exception {
		return new CommentPage(HttpClient.request(context, url(context, "/weshop/item/WsCommentList", "page=" + page + "&pageSize=" + pageSize + params), 0, false, false));
	}

	/** Posts a comment (or a reply, or an evaluation with picture ids on an order). */
	public static CommentPostResult postComment(Context context, long pId, String text, long replyId, long replyUserId, long bId, String picIds, String orderParams) throws Exception {
		return new CommentPostResult(HttpClient.request(context, url(context, "/weshop/item/WsCommentAdd", "pId=" + pId + "&bId=" + bId + "&Msg=" + URLEncoder.encode(text) + "&ReplyID=" + replyId + "&ReplyUserID=" + replyUserId + "&PicIds=" + URLEncoder.encode(picIds) + orderParams), 0, false, false));
	}

	public static ActionResult deleteComment(Context context, long commentId) throws Exception {
		return new ActionResult(HttpClient.request(context, url(context, "/weshop/item/WsCommentDelete", "commentId=" + commentId), 0, false, false).getObject("StatusInfo"));
	}

	/** A page of the chat with one user, newest first. */
	public static HistoryPage loadHistory(Context context, String userId, int pageSize, int page) throws Exception {
		return new HistoryPage(HttpClient.request(context, url(context, "/weshop/user/WsMsgHistory", "toUID=" + userId + "&pageSize=" + pageSize + "&page=" + page), 0, false, false));
	}

	/** A page of the recent conversations. */
	public static LastMessagePage loadMessages(Context context, int pageSize, int page) throws Exception {
		return new LastMessagePage(HttpClient.request(context, url(context, "/weshop/user/WsMsgLast", "pageSize=" + pageSize + "&page=" + page), 0, false, false));
	}

	public static FriendDynamicPage getFriendDynamics(Context context, int page, int pageSize) throws Exception {
		return new FriendDynamicPage(HttpClient.request(context, url(context, "/weshop/user/WsFriendDynamic", "page=" + page + "&pageSize=" + pageSize), 0, false, false));
	}

	/** The picture at url, asked for at w x h pixels (the server scales it). */
	public static String getImageUrl(Context context, String url, int w, int h) {
		if (url == null || url.length() == 0 || w <= 0)
			return url;
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + w + "&h=" + h;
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
