package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shop homes and their goods search, item details with SKUs and stock, add to cart, favourites,
 * item comments, nearby shop places and regions.
 */
@SuppressWarnings("unchecked")
final class ShopRoutes {

	private ShopRoutes() {
	}

	static void register(BackendServer server) {
		server.route("/weshop/shop/wsindex", r -> {
			Map<String, Object> shop = find(server, "shops", "ShopID", r.num("shopId", 0));
			if (shop == null)
				return BackendServer.status(false, "No such shop");
			Map<String, Object> response = goodsPage(server, shop, 0, "", 1, 20);
			response.put("ShopName", shop.get("Name"));
			response.put("Categories", shop.get("Categories"));
			List<Object> banners = new ArrayList<Object>();
			for (Object item : (List<Object>) response.get("Items"))
				if (banners.size() < 2)
					banners.add(item);
			response.put("Banners", banners);
			return response;
		});
		server.route("/weshop/shop/WsSearchItems", r -> {
			Map<String, Object> shop = find(server, "shops", "ShopID", r.num("shopId", 0));
			if (shop == null)
				return BackendServer.status(false, "No such shop");
			return goodsPage(server, shop, r.num("cid", 0), r.str("keywords"), (int) r.num("CurrentPage", 1), (int) r.num("PageSize", 20));
		});
		server.route("/weshop/item/WsItemDetails", r -> {
			Map<String, Object> item = find(server, "items", "ItemID", r.num("ItemID", 0));
			if (item == null)
				return BackendServer.status(false, "No such item");
			return itemDetails(server, item, r.user);
		});
		server.route("/weshop/order/WsShopCartAdd", r -> {
			Map<String, Object> item = find(server, "items", "ItemID", r.num("ItemID", 0));
			long skuId = r.num("SkuId", -1), count = r.num("Num", 1);
			if (item == null)
				return BackendServer.status(false, "No such item");
			Map<String, Object> sku = null;
			for (Object s : BackendServer.list(item, "Skus"))
				if (s != null && BackendServer.num((Map<String, Object>) s, "SkuID") == skuId)
					sku = (Map<String, Object>) s;
			if (sku == null)
				return BackendServer.status(false, "Please choose the options first");
			if (count < 1 || count > BackendServer.num(sku, "Stock"))
				return BackendServer.status(false, "Only " + BackendServer.num(sku, "Stock") + " left");
			List<Object> cart = BackendServer.list(BackendServer.map(server.data, "carts"), r.user);
			Map<String, Object> line = null;
			for (Object l : cart)
				if (BackendServer.num((Map<String, Object>) l, "SkuID") == skuId)
					line = (Map<String, Object>) l;
			if (line == null) {
				line = new LinkedHashMap<String, Object>();
				line.put("ItemID", item.get("ItemID"));
				line.put("SkuID", skuId);
				line.put("Quantity", 0L);
				cart.add(line);
			}
			line.put("Quantity", BackendServer.num(line, "Quantity") + count);
			long total = 0;
			for (Object l : cart)
				total += BackendServer.num((Map<String, Object>) l, "Quantity");
			Map<String, Object> response = BackendServer.status(true, "");
			response.put("Count", total);
			return response;
		});
		server.route("/weshop/item/WsUserFavAdd", r -> favorite(server, r, true));
		server.route("/weshop/item/WsUserFavDel", r -> favorite(server, r, false));
		server.route("/weshop/shoploc/WsShopLocList", r -> {
			long district = r.num("DistrictID", 0);
			String keyword = r.str("Keywords");
			List<Object> found = new ArrayList<Object>();
			for (Object o : BackendServer.list(server.data, "shopLocs")) {
				Map<String, Object> loc = (Map<String, Object>) o;
				if ((district == 0 || BackendServer.num(loc, "DistrictID") == district) && ((String) loc.get("Name")).contains(keyword))
					found.add(loc);
			}
			Map<String, Object> response = page(found, (int) r.num("CurrentPage", 1), (int) r.num("PageSize", 10), "Shops");
			List<Object> districts = new ArrayList<Object>();
			Map<String, Object> all = new LinkedHashMap<String, Object>();
			all.put("ID", 0L);
			all.put("Name", "All districts");
			districts.add(all);
			districts.addAll(regions(server, BackendServer.num(server.data, "shopLocCity")));
			response.put("Districts", districts);
			response.put("Extra", found.size() + " shops near you");
			return response;
		});
		server.route("/weshop/shoploc/wslocdetails", r -> {
			Map<String, Object> loc = find(server, "shopLocs", "ID", r.num("locId", 0));
			if (loc == null)
				return BackendServer.status(false, "No such shop");
			Map<String, Object> response = BackendServer.status(true, "");
			response.put("Detail", loc);
			return response;
		});
		server.route("/weshop/user/WsCityList", r -> {
			Map<String, Object> response = BackendServer.status(true, "");
			response.put("Cities", regions(server, r.num("ParentID", 1)));
			return response;
		});
	}

	/** The stored object of list whose key is id, or null. */
	static Map<String, Object> find(BackendServer server, String list, String key, long id) {
		for (Object o : BackendServer.list(server.data, list))
			if (BackendServer.num((Map<String, Object>) o, key) == id)
				return (Map<String, Object>) o;
		return null;
	}

	private static List<Object> regions(BackendServer server, long parent) {
		List<Object> result = new ArrayList<Object>();
		for (Object o : BackendServer.list(server.data, "regions")) {
			Map<String, Object> region = (Map<String, Object>) o;
			if (BackendServer.num(region, "ParentID") == parent) {
				Map<String, Object> city = new LinkedHashMap<String, Object>();
				city.put("ID", region.get("ID"));
				city.put("Name", region.get("Name"));
				result.add(city);
			}
		}
		return result;
	}

	private static Map<String, Object> page(List<Object> all, int page, int size, String key) {
		int pages = Math.max(1, (all.size() + size - 1) / size);
		Map<String, Object> response = BackendServer.status(true, "");
		response.put(key, new ArrayList<Object>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))));
		Map<String, Object> paging = new LinkedHashMap<String, Object>();
		paging.put("CurrentPage", (long) page);
		paging.put("PageCount", (long) pages);
		response.put("Paging", paging);
		return response;
	}

	private static Map<String, Object> goodsPage(BackendServer server, Map<String, Object> shop, long category, String keywords, int page, int size) {
		List<Object> found = new ArrayList<Object>();
		for (Object o : BackendServer.list(server.data, "items")) {
			Map<String, Object> item = (Map<String, Object>) o;
			if (BackendServer.num(item, "ShopID") == BackendServer.num(shop, "ShopID") && (category == 0 || BackendServer.num(item, "CategoryID") == category) && ((String) item.get("Title")).toLowerCase().contains(keywords.toLowerCase())) {
				Map<String, Object> entry = new LinkedHashMap<String, Object>();
				entry.put("Name", item.get("Title"));
				entry.put("Images", item.get("Images"));
				entry.put("PriceInfo", price(item));
				Map<String, Object> action = new LinkedHashMap<String, Object>();
				action.put("ActionType", 202L);
				action.put("ActionParam", "ItemID=" + item.get("ItemID"));
				action.put("Title", item.get("Title"));
				entry.put("Action", action);
				found.add(entry);
			}
		}
		return page(found, page, size, "Items");
	}

	private static Map<String, Object> price(Map<String, Object> item) {
		Map<String, Object> price = new LinkedHashMap<String, Object>();
		price.put("Symbol", "¥");
		price.put("Price", item.get("Price"));
		return price;
	}

	private static Map<String, Object> user(BackendServer server, String user) {
		return BackendServer.map(BackendServer.map(server.data, "users"), user);
	}

	private static Map<String, Object> comment(BackendServer server, Map<String, Object> stored, String viewer) {
		Map<String, Object> user = user(server, (String) stored.get("User"));
		Map<String, Object> comment = new LinkedHashMap<String, Object>(stored);
		comment.remove("User");
		comment.put("UserID", user.get("ID"));
		comment.put("UserName", user.containsKey("Name") ? user.get("Name") : stored.get("User"));
		comment.put("AvatarUrl", user.containsKey("Avatar") ? user.get("Avatar") : "");
		comment.put("Deletable", viewer.equals(stored.get("User")));
		return comment;
	}

	private static Map<String, Object> favoriteEntry(BackendServer server, String user, Object itemId) {
		Map<String, Object> entry = new LinkedHashMap<String, Object>();
		entry.put("PicUrl", user(server, user).containsKey("Avatar") ? user(server, user).get("Avatar") : "");
		entry.put("UserID", user(server, user).get("ID"));
		entry.put("ItemID", itemId);
		return entry;
	}

	private static Object favorite(BackendServer server, BackendServer.Request r, boolean add) {
		Map<String, Object> item = find(server, "items", "ItemID", r.num("ItemId", 0));
		if (item == null)
			return BackendServer.status(false, "No such item");
		if (r.user.equals("guest"))
			return BackendServer.status(false, "Please sign in first");
		List<Object> favoriters = BackendServer.list(item, "Favoriters");
		if (favoriters.contains(r.user) == add)
			return BackendServer.status(false, add ? "Already in your favourites" : "Not in your favourites");
		if (add)
			favoriters.add(0, r.user);
		else
			favoriters.remove(r.user);
		Map<String, Object> response = BackendServer.status(true, "");
		response.put("Entry", favoriteEntry(server, r.user, item.get("ItemID")));
		return response;
	}

	private static Map<String, Object> itemDetails(BackendServer server, Map<String, Object> item, String viewer) {
		Map<String, Object> shop = find(server, "shops", "ShopID", BackendServer.num(item, "ShopID"));
		Map<String, Object> response = BackendServer.status(true, "");
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (String key : new String[] {"ItemID", "ShopID", "Title", "Description", "Images"})
			out.put(key, item.get(key));
		long stock = 0;
		for (Object s : BackendServer.list(item, "Skus"))
			stock += s == null ? 0 : BackendServer.num((Map<String, Object>) s, "Stock");
		out.put("Stock", stock);
		List<Object> favoriters = BackendServer.list(item, "Favoriters");
		out.put("Favorited", favoriters.contains(viewer));
		out.put("FavoriteCount", (long) favoriters.size());
		List<Object> favorites = new ArrayList<Object>();
		for (Object user : favoriters.subList(0, Math.min(6, favoriters.size())))
			favorites.add(favoriteEntry(server, (String) user, item.get("ItemID")));
		out.put("Favorites", favorites);
		out.put("PriceInfo", price(item));
		response.put("Item", out);
		Map<String, Object> sku = new LinkedHashMap<String, Object>();
		for (String key : new String[] {"RowName", "Rows", "ColumnName", "Columns", "Skus"})
			sku.put(key, item.get(key));
		response.put("SkuData", sku);
		response.put("ActionParam", "ItemID=" + item.get("ItemID"));
		Map<String, Object> shopOut = new LinkedHashMap<String, Object>();
		shopOut.put("ShopID", shop.get("ShopID"));
		shopOut.put("Name", shop.get("Name"));
		shopOut.put("UserID", shop.get("UserID"));
		shopOut.put("CartEnabled", true);
		shopOut.put("ProfileID", shop.get("UserID"));
		response.put("Shop", shopOut);
		response.put("FetchAction", Map.of("ActionParam", "hpUid=" + shop.get("UserID")));
		String owner = AccountRoutes.member(server, String.valueOf(shop.get("UserID")));
		response.put("FetchOk", owner != null && BackendServer.list(BackendServer.map(BackendServer.map(server.data, "users"), owner), "Followers").contains(viewer));
		List<Object> comments = new ArrayList<Object>();
		for (Object o : BackendServer.list(server.data, "comments")) {
			Map<String, Object> c = (Map<String, Object>) o;
			if (BackendServer.num(c, "PID") == BackendServer.num(item, "ItemID"))
				comments.add(comment(server, c, viewer));
		}
		comments.sort((a, b) -> Long.compare(BackendServer.num((Map<String, Object>) b, "CommentID"), BackendServer.num((Map<String, Object>) a, "CommentID")));
		response.put("CommentCount", (long) comments.size());
		response.put("Comments", comments.subList(0, Math.min(3, comments.size())));
		return response;
	}
}
