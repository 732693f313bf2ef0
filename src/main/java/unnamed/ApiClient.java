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

	/** The user's receiver addresses. */
	public static ReceiverList getReceiverList(Context context) throws Exception {
		return new ReceiverList(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverList." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context), 0, false, false));
	}

	/** Saves an existing receiver's fields (and whether it is the default). */
	public static ActionResult modifyReceiver(Context context, ReceiverInfo info) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverModify." + AppConfig.pageExtension + "?ID=" + info.id + "&Province=" + info.province + "&City=" + info.city + "&District=" + info.district + "&postCode=" + URLEncoder.encode(info.postCode) + "&address=" + URLEncoder.encode(info.address) + "&receiverName=" + URLEncoder.encode(info.receiverName) + "&mobileNumber=" + URLEncoder.encode(info.mobileNumber) + "&IsDefault=" + info.isDefault + AppConfig.getCommonParams(context);
		return new ActionResult(HttpClient.request(context, url, 0, false, false).getObject("StatusInfo"));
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
