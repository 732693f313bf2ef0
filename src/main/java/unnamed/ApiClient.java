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
		// A null item uses the default host and a null sourceId is sent as empty; params follows
		// SourceID directly, so it must start with "&".
		String url = AppConfig.getServerUrl(context, item == null ? "" : item.hostType) + "/action/ActionGroup." + AppConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId == null ? "" : sourceId) + (params == null ? "" : params) + AppConfig.getCommonParams(context);
		int cacheTime = item == null ? 0 : item.cacheTime;
		// The cache is read only when it is asked for and cacheTime is not negative; a null item
		// gives 0, which still allows a cache read.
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

	/** Loads a module page (pageSource names the module) with the action's parameters. */
	public static ModulePage loadModulePage(Context context, int moduleId, String params) throws Exception {
		// params, if given, must start with "&".
		String url = AppConfig.getServerUrl(context, "") + "/action/ModulePage." + AppConfig.pageExtension + "?ModuleID=" + moduleId + (params == null ? "" : params) + AppConfig.getCommonParams(context);
		return new ModulePage(HttpClient.request(context, url, 0, false, false));
	}

	/**
	 * Posts an action with form values (params, "&"-joined) and file parts; answers its status with
	 * the actions that follow it.
	 */
	public static ActionResult postAction(Context context, ActionItem item, String params, SubAction[] parts) throws Exception {
		// item.sourceId is encoded directly, so it must not be null.
		String url = AppConfig.getServerUrl(context, item.hostType) + "/action/ActionPost." + AppConfig.pageExtension + "?ZID=" + item.zid + "&ActionID=" + item.actionId + "&SourceID=" + URLEncoder.encode(item.sourceId) + AppConfig.getCommonParams(context);
		// params is appended right after actionParam with no separator, so it must bring its own
		// "&".
		return new ActionResult(HttpClient.post(context, url, item.actionParam + (params == null ? "" : params), parts).getObject("StatusInfo"));
	}

	/**
	 * Takes a link from a page: "actiongroup:N" names a group, "actionitems:N" opens group N's
	 * screen, http(s) pages are for the web view to load, other schemes go to the app that
	 * handles them.
	 */
	public static UrlResult handleUrl(Context context, String url) {
		// Both prefixes are 12 characters long, hence substring(12): "actiongroup:7" gives "7".
		if (url.startsWith("actiongroup:"))
			return new UrlResult(UrlType.ACTIONGROUP, url.substring(12), false);
		if (url.startsWith("actionitems:")) {
			ActionItem item = new ActionItem();
			item.actionType = 10;
			// Anything after the prefix that is not a number throws NumberFormatException to the
			// caller.
			item.actionId = Integer.parseInt(url.substring(12));
			// The screen is opened here and the id is returned as well; ActionID travels both
			// inside the item and as its own extra.
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("ActionID", item.actionId));
			return new UrlResult(UrlType.ACTIONITEMS, url.substring(12), false);
		}
		if (url.startsWith("http:") || url.startsWith("https:"))
			return new UrlResult(UrlType.WEB, url, true);
		try {
			// Any other scheme goes to whichever app handles it; if none does, the link is only
			// logged.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			logDebug("handleUrl", "no app for " + url);
		}
		return new UrlResult(UrlType.APP, url, false);
	}

	/** A page of the user's favourite goods; params are the action's. */
	public static FavoriteListResult getFavoriteList(Context context, String params, int page, int size) throws Exception {
		// params comes right after "?", so it must start without "&".
		String url = AppConfig.getServerUrl(context, "") + "/weshop/item/WsItemFavList." + AppConfig.pageExtension + "?" + params + "&CurrentPage=" + page + "&PageSize=" + size + AppConfig.getCommonParams(context);
		return new FavoriteListResult(HttpClient.request(context, url, 0, false, false));
	}

	/** The goods that a coupon can be used on, one page; params are the action's. */
	public static CouponListResult getCouponList(Context context, String params, int page, int size) throws Exception {
		return getListData(context, AppConfig.getServerUrl(context, "") + "/weshop/coupon/WsCouponGoodsList." + AppConfig.pageExtension + "?" + params, page, size);
	}

	/** A page of the goods list at url (an address without paging, as getCouponList gave it). */
	public static CouponListResult getListData(Context context, String url, int page, int size) throws Exception {
		// The result keeps the url as given, without paging or the common parameters.
		return new CouponListResult(HttpClient.request(context, url + "&CurrentPage=" + page + "&PageSize=" + size + AppConfig.getCommonParams(context), 0, false, false), url);
	}

	/** A page of a content list: the request's action and entry, a search keyword and extra params. */
	public static ListData fetchList(Context context, ListRequest request, String keyword, int page, int cacheTime, String params) throws Exception {
		ActionItem action = request.action;
		// Pages hold 20 items; sourceId, parentId and keyword are encoded, so none of them may be
		// null.
		String url = AppConfig.getServerUrl(context, action.hostType) + "/content/List." + AppConfig.pageExtension + "?ZID=" + action.zid + "&ActionID=" + action.actionId + "&SourceID=" + URLEncoder.encode(action.sourceId) + "&ParentID=" + URLEncoder.encode(request.parentId) + "&Keyword=" + URLEncoder.encode(keyword) + "&CurrentPage=" + page + "&PageSize=20" + (params == null ? "" : params) + AppConfig.getCommonParams(context);
		// Here only a positive cacheTime reads the cache, whereas requestActionGroup also reads it
		// at 0.
		return new ListData(HttpClient.request(context, url, cacheTime, cacheTime > 0, false));
	}

	/** Shakes the list that action names for one of its items. */
	public static ShakeResult shake(Context context, ActionItem action) throws Exception {
		String url = AppConfig.getServerUrl(context, action.hostType) + "/content/Shake." + AppConfig.pageExtension + "?ZID=" + action.zid + "&ActionID=" + action.actionId + AppConfig.getCommonParams(context);
		return new ShakeResult(HttpClient.request(context, url, 0, false, false));
	}

	/** The address of a picture scaled to width by height on the server (0: keep that side). */
	public static String getImageUrl(Context context, String url, int width, int height) {
		// An empty url or a width of 0 or less returns url unchanged.
		if (url == null || url.length() == 0 || width <= 0)
			return url;
		// The joiner is "?" or "&" depending on whether the url already has a query: "a.jpg" at
		// 200 by 100 gives "a.jpg?w=200&h=100", and "a.jpg?x=1" at 200 gives "a.jpg?x=1&w=200".
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + (height > 0 ? "&h=" + height : "");
	}

	public static String getImageUrl(Context context, String url, int width) {
		return getImageUrl(context, url, width, 0);
	}

	/**
	 * Loads one page of an article (or of a person's or a post's detail) by zone and action; url
	 * names a linked page instead, fresh bypasses the cache.
	 */
	public static ContentShowInfo getContentShowInfo(Context context, int zid, int actionId, String url, String params, int page, int noOptimize, String navId, String refresh, int screenWidth, ActionItem item, boolean fresh) throws Exception {
		// url and navId are encoded, with null counting as empty; refresh goes in as it stands.
		String query = "?ZID=" + zid + "&ActionID=" + actionId + "&Url=" + URLEncoder.encode(url == null ? "" : url) + "&Page=" + page + "&NoOptimize=" + noOptimize + "&NavID=" + URLEncoder.encode(navId == null ? "" : navId) + "&Refresh=" + refresh + "&ScreenWidth=" + screenWidth;
		String address = AppConfig.getServerUrl(context, item == null ? "" : item.hostType) + "/content/ContentShow." + AppConfig.pageExtension + query + (params == null ? "" : params) + AppConfig.getCommonParams(context);
		int cacheTime = item == null ? 0 : item.cacheTime;
		// fresh skips the cache even for a cacheable item, and a null item or a cacheTime of 0 or
		// less never reads it.
		return new ContentShowInfo(HttpClient.request(context, address, cacheTime, !fresh && cacheTime > 0, false));
	}

	/** Loads one page of a post's comments; weiboId carries the post and the tab. */
	public static WeiboDetailResult loadWeiboDetail(Context context, String weiboId, int page, boolean useCache) throws Exception {
		// weiboId is sent unencoded because it carries its own "&Tab=n" part, for example
		// "WeiboID=12-345&Tab=2".
		String address = AppConfig.getServerUrl(context, "") + "/content/WeiboComments." + AppConfig.pageExtension + "?WeiboID=" + weiboId + "&Page=" + page + AppConfig.getCommonParams(context);
		// The cache time is 0; the caller decides whether the cache is read.
		return new WeiboDetailResult(HttpClient.request(context, address, 0, useCache, false));
	}

	/** The address of the image viewer's page for a source. */
	public static String getImageViewerUrl(Context context, String sourceId) {
		return AppConfig.getServerUrl(context, "") + "/content/ImageViewer." + AppConfig.pageExtension + "?SourceID=" + URLEncoder.encode(sourceId == null ? "" : sourceId) + AppConfig.getCommonParams(context);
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
		// id is encoded, so it must not be null.
		return new PersonalCenterResponse(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsUserFollow." + AppConfig.pageExtension + "?hpUid=" + URLEncoder.encode(id) + AppConfig.getCommonParams(context), 0, false, false));
	}

	/** Follows a member with a follow action's params ("hpUid=..."). */
	public static PersonalCenterResponse fetchDetail(Context context, String params) throws Exception {
		return new PersonalCenterResponse(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsUserFollow." + AppConfig.pageExtension + "?" + params + AppConfig.getCommonParams(context), 0, false, false));
	}

	/** Withdraws following the member with profileId. */
	public static PersonalCenterResponse fetchPersonalCenter(Context context, long profileId) throws Exception {
		// This is the same endpoint as following; Undo=1 turns it into withdrawing.
		return new PersonalCenterResponse(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsUserFollow." + AppConfig.pageExtension + "?hpUid=" + profileId + "&Undo=1" + AppConfig.getCommonParams(context), 0, false, false));
	}

	/** A page of the shops near the user in a district (0: all), whose names hold keyword. */
	public static ShopListResult getShopList(Context context, int districtId, String keyword, int page, int pageSize) throws Exception {
		// keyword is encoded, so it must not be null.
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

	/** Deletes one of the signed-in user's comments. */
	public static ActionResult deleteComment(Context context, long commentId) throws Exception {
		return new ActionResult(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/content/comment/WsCommentDel." + AppConfig.pageExtension + "?CommentID=" + commentId + AppConfig.getCommonParams(context), 0, false, false).getObject("StatusInfo"));
	}

	/**
	 * Every order and cart call goes to /weshop/order/ with no cache, and params follows "?"
	 * directly.
	 */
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
		// lines goes in as given, so "3,7" gives "CartID=3,7".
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
		// The only button is OK, which just closes the dialog.
		new android.app.AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(cn.zhui.client3780845.R.string.Ok, null).show();
	}

	/** Shows and answers a progress dialog with a message. */
	public static android.app.Dialog showProgress(Context context, String title, String message, boolean cancelable) {
		// The dialog is already shown when it is returned; the caller dismisses it.
		android.app.ProgressDialog dialog = new android.app.ProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		dialog.show();
		return dialog;
	}

	/** The user's receiver addresses. */
	public static ReceiverList getReceiverList(Context context) throws Exception {
		return new ReceiverList(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverList." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context), 0, false, false));
	}

	/** Saves an existing receiver's fields (and whether it is the default). */
	public static ActionResult modifyReceiver(Context context, ReceiverInfo info) throws Exception {
		// The text fields are encoded and must not be null; the region ids and IsDefault are sent
		// as they print.
		String url = AppConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverModify." + AppConfig.pageExtension + "?ID=" + info.id + "&Province=" + info.province + "&City=" + info.city + "&District=" + info.district + "&postCode=" + URLEncoder.encode(info.postCode) + "&address=" + URLEncoder.encode(info.address) + "&receiverName=" + URLEncoder.encode(info.receiverName) + "&mobileNumber=" + URLEncoder.encode(info.mobileNumber) + "&IsDefault=" + info.isDefault + AppConfig.getCommonParams(context);
		return new ActionResult(HttpClient.request(context, url, 0, false, false).getObject("StatusInfo"));
	}

	/**
	 * The address is base + path + "." + extension + "?" + query + the common parameters, so query
	 * starts without "&".
	 */
	private static String url(Context context, String path, String query) {
		return AppConfig.getServerUrl(context, "") + path + "." + AppConfig.pageExtension + "?" + query + AppConfig.getCommonParams(context);
	}

	/** A page of comments; params is the action's "&k=v" list (with "&self=1" for one's own). */
	public static CommentPage fetchComments(Context context, String params, int page, int pageSize) throws Exception {
		// params is appended after pageSize, so it must start with "&".
		return new CommentPage(HttpClient.request(context, url(context, "/weshop/item/WsCommentList", "page=" + page + "&pageSize=" + pageSize + params), 0, false, false));
	}

	/** Posts a comment (or a reply, or an evaluation with picture ids on an order). */
	public static CommentPostResult postComment(Context context, long pId, String text, long replyId, long replyUserId, long bId, String picIds, String orderParams) throws Exception {
		// text and picIds are encoded and must not be null; orderParams is appended as given, so
		// it must bring its own "&".
		return new CommentPostResult(HttpClient.request(context, url(context, "/weshop/item/WsCommentAdd", "pId=" + pId + "&bId=" + bId + "&Msg=" + URLEncoder.encode(text) + "&ReplyID=" + replyId + "&ReplyUserID=" + replyUserId + "&PicIds=" + URLEncoder.encode(picIds) + orderParams), 0, false, false));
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

}
