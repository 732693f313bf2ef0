package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.net.URLEncoder;

import cn.zhui.client3780845.BaseActivity;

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

	/** Loads a module page (pageSource names the module) with the action's parameters. */
	public static ModulePage loadModulePage(Context context, int moduleId, String params) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/action/ModulePage." + AppConfig.pageExtension + "?ModuleID=" + moduleId + (params == null ? "" : params) + AppConfig.getCommonParams(context);
		return new ModulePage(HttpClient.request(context, url, 0, false, false));
	}

	/**
	 * Posts an action with form values (params, "&"-joined) and file parts; answers its status with
	 * the actions that follow it.
	 */
	public static ActionResult postAction(Context context, ActionItem item, String params, SubAction[] parts) throws Exception {
		String url = AppConfig.getServerUrl(context, item.hostType) + "/action/ActionPost." + AppConfig.pageExtension + "?ZID=" + item.zid + "&ActionID=" + item.actionId + "&SourceID=" + URLEncoder.encode(item.sourceId) + AppConfig.getCommonParams(context);
		return new ActionResult(HttpClient.post(context, url, item.actionParam + (params == null ? "" : params), parts).getObject("StatusInfo"));
	}

	/**
	 * Takes a link from a page: "actiongroup:N" names a group, "actionitems:N" opens group N's
	 * screen, http(s) pages are for the web view to load, other schemes go to the app that
	 * handles them.
	 */
	public static UrlResult handleUrl(Context context, String url) {
		if (url.startsWith("actiongroup:"))
			return new UrlResult(UrlType.ACTIONGROUP, url.substring(12), false);
		if (url.startsWith("actionitems:")) {
			ActionItem item = new ActionItem();
			item.actionType = 10;
			item.actionId = Integer.parseInt(url.substring(12));
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("ActionID", item.actionId));
			return new UrlResult(UrlType.ACTIONITEMS, url.substring(12), false);
		}
		if (url.startsWith("http:") || url.startsWith("https:"))
			return new UrlResult(UrlType.WEB, url, true);
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			logDebug("handleUrl", "no app for " + url);
		}
		return new UrlResult(UrlType.APP, url, false);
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
