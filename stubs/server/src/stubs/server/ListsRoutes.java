package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The content lists (by zone and action; an entry's children; tabs; the style they show in), the
 * user's favourite goods (items that list the user among their favoriters), the goods of the shop
 * a coupon is for, and the shake; each paged.
 */
final class ListsRoutes {

	private ListsRoutes() {
	}

	static void register(BackendServer server) {
		server.route("/weshop/item/WsItemFavList", r -> {
			List<Object> goods = new ArrayList<Object>();
			for (Object item : BackendServer.list(server.data, "items"))
				if (((Map<String, Object>) item).get("Favoriters") instanceof List && ((List<Object>) ((Map<String, Object>) item).get("Favoriters")).contains(r.user))
					goods.add(goodsRow((Map<String, Object>) item));
			return page(r, goods, "Items", BackendServer.status(true, ""));
		});
		server.route("/weshop/coupon/WsCouponGoodsList", r -> {
			Map<String, Object> coupon = null;
			for (Object coupons : BackendServer.map(server.data, "orderCoupons").values())
				for (Object c : (List<Object>) coupons)
					if (c != null && BackendServer.num((Map<String, Object>) c, "ID") == r.num("CouponID", -1))
						coupon = (Map<String, Object>) c;
			if (coupon == null)
				return BackendServer.status(false, "No such coupon");
			List<Object> goods = new ArrayList<Object>();
			for (Object item : BackendServer.list(server.data, "items"))
				if (BackendServer.num((Map<String, Object>) item, "ShopID") == BackendServer.num(coupon, "ShopID"))
					goods.add(goodsRow((Map<String, Object>) item));
			return page(r, goods, "Items", BackendServer.status(true, ""));
		});
		server.route("/content/List", r -> {
			Map<String, Object> list = find(server, r);
			if (list == null)
				return BackendServer.status(false, "No such list");
			if (Boolean.TRUE.equals(list.get("LoginRequired")) && "guest".equals(r.user)) {
				Map<String, Object> response = BackendServer.status(false, "Please log in first");
				((Map<String, Object>) response.get("StatusInfo")).put("Actions", list.get("LoginActions"));
				return response;
			}
			Map<String, Object> response = BackendServer.status(true, "");
			response.put("Style", BackendServer.num(list, "Style"));
			response.put("Title", list.containsKey("Title") ? list.get("Title") : "");
			response.put("Tabs", BackendServer.list(list, "Tabs"));
			if (!r.str("ParentID").isEmpty())
				list = BackendServer.map(BackendServer.map(list, "Children"), r.str("ParentID"));
			return page(r, BackendServer.list(list, list.containsKey("Entries") ? "Entries" : "Items"), list.containsKey("Entries") ? "Entries" : "Items", response);
		});
		server.route("/content/Shake", r -> {
			Map<String, Object> list = find(server, r);
			List<Object> items = list == null ? new ArrayList<Object>() : BackendServer.list(list, "Items");
			if (items.isEmpty())
				return BackendServer.status(false, "Nothing to shake");
			long shakes = BackendServer.num(list, "Shakes");
			list.put("Shakes", shakes + 1);
			Map<String, Object> response = BackendServer.status(true, "");
			response.put("Item", items.get((int) (shakes % items.size())));
			return response;
		});
	}

	/** A goods row of a list: title, pictures, price and the item's detail action. */
	private static Map<String, Object> goodsRow(Map<String, Object> item) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("Title", item.get("Title"));
		row.put("Images", item.get("Images"));
		Map<String, Object> price = new LinkedHashMap<String, Object>();
		price.put("Symbol", "¥");
		price.put("Price", item.get("Price"));
		row.put("PriceInfo", price);
		Map<String, Object> action = new LinkedHashMap<String, Object>();
		action.put("ActionType", 202L);
		action.put("ActionParam", "ItemID=" + item.get("ItemID"));
		action.put("Title", item.get("Title"));
		row.put("Action", action);
		return row;
	}

	private static Map<String, Object> find(BackendServer server, BackendServer.Request r) {
		return (Map<String, Object>) BackendServer.map(server.data, "contentLists").get(r.num("ZID", 0) + "-" + r.num("ActionID", 0));
	}

	/** Puts the CurrentPage'th PageSize rows of all under key, with the page's index and count. */
	private static Map<String, Object> page(BackendServer.Request r, List<Object> all, String key, Map<String, Object> response) {
		int size = (int) Math.max(1, r.num("PageSize", 20));
		int count = Math.max(1, (all.size() + size - 1) / size);
		int index = (int) Math.min(Math.max(1, r.num("CurrentPage", 1)), count);
		response.put(key, new ArrayList<Object>(all.subList(Math.min(all.size(), (index - 1) * size), Math.min(all.size(), index * size))));
		Map<String, Object> page = new LinkedHashMap<String, Object>();
		page.put("Index", index);
		page.put("Count", count);
		response.put("Page", page);
		return response;
	}
}
