/*
 * Reads an item detail answer from one JsonNode in the constructor, top to bottom, into nested
 * holder objects. Most holders, shop.profile among them, are created by field initialisers, so the
 * constructor assigns into them without null checks. The Item block fills item and also the
 * top-level pictures and priceInfo fields, which share its objects. The SKU grid is copied from
 * the raw org.json array into a fixed-size SkuItem array, and shop, menu and comments come last,
 * each from its own key.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * An item's detail page (WsItemDetails): the item with its pictures, price, stock and favourites,
 * its SKU grid, its shop, the shop's menu, and the latest comments.
 */
public class WeShopItemInfo implements Serializable {

	/** The item itself. */
	public static class Item implements Serializable {
		public long itemId;
		public long shopId;
		public String title;
		public String description;
		public int stock;
		public ArrayList<String> imageUrls;
		public boolean favorited;
		public int favoriteCount;
		public ArrayList<PictureItem> favoriteList;
		public PriceInfo priceInfo;
		public ActionItem buyAction;
	}

	/** The SKU grid: row options by column options, skus row by row (null where not sold). */
	public static class SkuData implements Serializable {
		public String rowName;
		public String columnName;
		public ArrayList<String> rows;
		public ArrayList<String> columns;
		public SkuItem[] skus;
		/** False when the item has one axis only (rows). */
		public boolean hasSku;
	}

	public static class PageInfo implements Serializable {
		public long categoryId;
	}

	public static class ActionInfo implements Serializable {
		public ActionItem action;
	}

	/** The two-state member action of the shop block. */
	public static class FetchState implements Serializable {
		public ActionItem fetchAction;
		public ActionItem fallbackAction;
		public boolean fetchOk;
	}

	public static class Profile implements Serializable {
		public long profileId;
	}

	/** The item's shop. */
	public static class Shop implements Serializable {
		public long shopId;
		public long userId;
		public long ownerUserId;
		public String name;
		public String logoUrl;
		public boolean cartEnabled;
		public ActionItem actionItem;
		public Profile profile = new Profile();
	}

	/** The latest comments shown on the page. */
	public static class History implements Serializable {
		public ArrayList<FeedItem> items;
		public int count;
	}

	public ActionResult status;
	public Item item = new Item();
	public SkuData skuData = new SkuData();
	public PriceInfo priceInfo;
	public PageInfo pageInfo = new PageInfo();
	public ActionInfo actionInfo = new ActionInfo();
	public ActionItem pageAction;
	public FetchState fetchState = new FetchState();
	public String actionParam;
	public Shop shop = new Shop();
	public ArrayList<ShopMenuItem> shopMenu;
	public ArrayList<String> pictures;
	public History history = new History();

	public WeShopItemInfo(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		JsonNode node = root.getObject("Item");
		item.itemId = node.optLong("ItemID");
		item.shopId = node.optLong("ShopID");
		item.title = node.optString("Title");
		item.description = node.optString("Description");
		item.stock = node.optInt("Stock");
		item.imageUrls = JsonLists.strings(node, "Images");
		// The same list object as item.imageUrls, so a change made through either field shows in
		// the other.
		pictures = item.imageUrls;
		item.favorited = node.optBoolean("Favorited");
		item.favoriteCount = node.optInt("FavoriteCount");
		item.favoriteList = JsonLists.list(node, "Favorites", PictureItem::new);
		// Chained assignment: item.priceInfo and the top-level priceInfo point at one PriceInfo.
		item.priceInfo = priceInfo = new PriceInfo(node.getObject("PriceInfo"));
		item.buyAction = new ActionItem(node.getObject("BuyAction"));
		JsonNode sku = root.getObject("SkuData");
		skuData.rowName = sku.optString("RowName");
		skuData.columnName = sku.optString("ColumnName");
		skuData.rows = JsonLists.strings(sku, "Rows");
		skuData.columns = JsonLists.strings(sku, "Columns");
		// Only Columns decides this: Rows ["S","M"] with Columns [] gives false, a one-axis grid,
		// whatever Rows holds.
		skuData.hasSku = !skuData.columns.isEmpty();
		JSONArray skus = sku.optJSONArray("Skus");
		// A null Skus array gives a zero-length array and the loop below does nothing; otherwise
		// there is one slot per entry.
		skuData.skus = new SkuItem[skus == null ? 0 : skus.length()];
		for (int i = 0; i < skuData.skus.length; i++)
			skuData.skus[i] = skus.optJSONObject(i) == null ? null : new SkuItem(skus.optJSONObject(i));
		pageInfo.categoryId = root.optLong("CategoryID");
		actionInfo.action = new ActionItem(root.getObject("Action"));
		pageAction = new ActionItem(root.getObject("PageAction"));
		fetchState.fetchAction = new ActionItem(root.getObject("FetchAction"));
		fetchState.fetchOk = root.optBoolean("FetchOk");
		actionParam = root.optString("ActionParam");
		JsonNode shopNode = root.getObject("Shop");
		shop.shopId = shopNode.optLong("ShopID");
		shop.userId = shopNode.optLong("UserID");
		shop.ownerUserId = shopNode.optLong("OwnerUserID");
		shop.name = shopNode.optString("Name");
		shop.logoUrl = shopNode.optString("LogoUrl");
		shop.cartEnabled = shopNode.optBoolean("CartEnabled");
		shop.actionItem = new ActionItem(shopNode.getObject("Action"));
		// Needs no null check: Shop creates its Profile as a field initialiser.
		shop.profile.profileId = shopNode.optLong("ProfileID");
		shopMenu = JsonLists.list(root, "ShopMenu", ShopMenuItem::new);
		history.items = JsonLists.list(root, "Comments", FeedItem::new);
		// CommentCount is read apart from Comments, so count can differ from items.size().
		history.count = root.optInt("CommentCount");
	}
}
