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

	/** The picture at url sized for a width by height box (height 0 keeps the ratio). */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0 || url.startsWith("/"))
			return url;
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + (height > 0 ? "&h=" + height : "");
	}

	public static String getImageUrl(Context context, String url, int width) {
		return getImageUrl(context, url, width, 0);
	}

	private static JsonNode weshop(Context context, String path, String params) throws Exception {
		return HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/order/" + path + "." + AppConfig.pageExtension + "?" + params + AppConfig.getCommonParams(context), 0, false, false);
	}

	/** The signed-in user's shop cart, grouped by shop. */
	public static ShopCartResult getShopCart(Context context) throws Exception {
		return new ShopCartResult(weshop(context, "WsShopCartList", ""));
	}

	/** A page of the user's orders that the filter params ("FilterType=n") choose. */
	public static MyOrderResult getMyOrders(Context context, String params, int pageSize, int page) throws Exception {
		return new MyOrderResult(weshop(context, "WsMyOrderList", params + "&PageSize=" + pageSize + "&CurrentPage=" + page));
	}

	/** One order's detail; params names it ("TID=n"). */
	public static OrderDetail getOrderDetail(Context context, String params) throws Exception {
		return new OrderDetail(weshop(context, "WsOrderDetail", params));
	}

	/** An order's delivery tracking; params name the order and, for a tab, the parcel. */
	public static LogisticResult getLogistic(Context context, String params) throws Exception {
		return new LogisticResult(weshop(context, "WsOrderLogistic", params));
	}

	/** The checkout of the cart lines given as comma-separated LineIDs. */
	public static OrderCartResult getOrderCart(Context context, String lines) throws Exception {
		return new OrderCartResult(weshop(context, "WsOrderCartConfirm", "CartID=" + lines));
	}

	/** Sets the quantity of one of the user's cart lines. */
	public static ActionResult updateCartLine(Context context, int lineId, int quantity) throws Exception {
		return new ActionResult(weshop(context, "WsShopCartUpdate", "LineID=" + lineId + "&Quantity=" + quantity).getObject("StatusInfo"));
	}

	/** Takes one line out of the user's cart. */
	public static ActionResult removeCartLine(Context context, int lineId) throws Exception {
		return new ActionResult(weshop(context, "WsShopCartDel", "LineID=" + lineId).getObject("StatusInfo"));
	}

	/** A buy-now order priced for count of a seller's sku sent to a receiver. */
	public static SubmitResponse getPriceInfo(Context context, int sellerId, int count, long receiverId, long skuId) throws Exception {
		return new SubmitResponse(weshop(context, "WsOrderPrice", "SellerID=" + sellerId + "&BuyCount=" + count + "&ReceiverId=" + receiverId + "&SkuId=" + skuId));
	}

	/** Shows a message dialog with a title, an icon and an OK button. */
	public static void showDialog(Context context, String title, String message, int icon) {
		new android.app.AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(cn.zhui.client3780845.R.string.Ok, null).show();
	}

	/** Shows and answers a progress dialog with a message. */
	public static android.app.Dialog showProgress(Context context, String title, String message, boolean cancelable) {
		android.app.ProgressDialog dialog = new android.app.ProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		dialog.show();
		return dialog;
	}
}
