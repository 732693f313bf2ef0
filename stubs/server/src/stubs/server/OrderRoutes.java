package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart, checkout, orders, delivery tracking and payment: answered from the store's "carts"
 * (lines {ItemID, SkuID, Quantity} by user; a line is named by its SkuID), the shop catalogue
 * ("items", "shops"), "shippingFees" (by shop, then city id, "0" for any), "receivers" and
 * "orderCoupons" by user, and "orders" (with state, lines, parcels).
 */
final class OrderRoutes {

	/** Order states, by the order list's filter number (3 to 5; 6 and 8 see filtered). */
	static final String[] STATES = {"", "", "", "unpaid", "paid", "shipped", "received"};
	static final Map<String, String> STATE_TEXT = Map.of("unpaid", "Awaiting payment", "paid", "Awaiting shipment", "shipped", "On its way", "received", "Received");
	private static final String KEY = "stand-in-sign";

	private final BackendServer server;

	private OrderRoutes(BackendServer server) {
		this.server = server;
	}

	static void register(BackendServer server) {
		OrderRoutes o = new OrderRoutes(server);
		server.route("/weshop/order/WsShopCartList", o::cart);
		server.route("/weshop/order/WsShopCartUpdate", r -> o.changeLine(r, r.num("Quantity", 1)));
		server.route("/weshop/order/WsShopCartDel", r -> o.changeLine(r, 0));
		server.route("/weshop/order/WsOrderCartConfirm", o::cartConfirm);
		server.route("/weshop/order/WsOrderCartYunfeiCalculator", o::cartFees);
		server.route("/weshop/order/WsOrderCartSubmit", o::cartSubmit);
		server.route("/weshop/order/WsOrderConfirm", o::confirm);
		server.route("/weshop/order/WsOrderPrice", o::price);
		server.route("/weshop/order/WsOrderSubmit", o::submit);
		server.route("/weshop/order/WsMyOrderList", o::myOrders);
		server.route("/weshop/order/WsOrderDetail", o::detail);
		server.route("/weshop/order/WsOrderLogistic", o::logistic);
		server.route("/pay/PayGet", o::payGet);
		server.route("/pay/PayNotify", o::payNotify);
	}

	private List<Object> lines(String user) {
		return BackendServer.list(BackendServer.map(server.data, "carts"), user);
	}

	/** A sku of the shop catalogue ("items"): its item, title, spec, price, shop and stock (Max). */
	private Map<String, Object> sku(Object skuId) {
		for (Object o : BackendServer.list(server.data, "items")) {
			Map<String, Object> item = m(o);
			List<Object> skus = BackendServer.list(item, "Skus"), columns = BackendServer.list(item, "Columns");
			for (int i = 0; i < skus.size(); i++)
				if (skus.get(i) != null && String.valueOf(BackendServer.num(m(skus.get(i)), "SkuID")).equals(String.valueOf(skuId))) {
					List<Object> rows = BackendServer.list(item, "Rows");
					int cols = Math.max(1, columns.size());
					String spec = i / cols < rows.size() ? (String) rows.get(i / cols) : "";
					if (!columns.isEmpty())
						spec += " " + columns.get(i % cols);
					return obj("ItemID", item.get("ItemID"), "Title", item.get("Title"), "Spec", spec, "Price", Double.parseDouble((String) m(skus.get(i)).get("Price")), "ShopID", item.get("ShopID"), "Max", m(skus.get(i)).get("Stock"));
				}
		}
		return new LinkedHashMap<String, Object>();
	}

	/** A shop ("shops"): its name, seller (UserID) and, from "shippingFees", fees by city id. */
	private Map<String, Object> seller(Object shopId) {
		for (Object o : BackendServer.list(server.data, "shops"))
			if (String.valueOf(BackendServer.num(m(o), "ShopID")).equals(String.valueOf(shopId)))
				return obj("Name", m(o).get("Name"), "SellerUID", m(o).get("UserID"), "Fees", BackendServer.map(BackendServer.map(server.data, "shippingFees"), String.valueOf(shopId)));
		return new LinkedHashMap<String, Object>();
	}

	/** Whether the order list's filter takes order: 3 to 5 by state, 6 received and not reviewed, 8 refund asked. */
	static boolean filtered(BackendServer server, Map<String, Object> order, long filter) {
		if (filter == 6)
			return STATES[6].equals(order.get("State")) && !listed(server, "orderReviews", order, 0);
		if (filter == 8)
			return listed(server, "orderDisputes", order, 245);
		return filter < 3 || filter >= STATES.length || STATES[(int) filter].equals(order.get("State"));
	}

	/** Whether the store's list under key names order (and, unless type is 0, that action type). */
	@SuppressWarnings("unchecked")
	private static boolean listed(BackendServer server, String key, Map<String, Object> order, long type) {
		for (Object o : (List<Object>) server.data.getOrDefault(key, List.of()))
			if (BackendServer.num(m(o), "OrderID") == BackendServer.num(order, "TID") && (type == 0 || BackendServer.num(m(o), "Type") == type))
				return true;
		return false;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> m(Object o) {
		return (Map<String, Object>) o;
	}

	private static double dbl(Map<String, Object> o, String key) {
		Object v = o.get(key);
		return v instanceof Number ? ((Number) v).doubleValue() : 0;
	}

	private static Map<String, Object> amount(double value) {
		Map<String, Object> a = new LinkedHashMap<String, Object>();
		a.put("Value", String.format("%.2f", value));
		a.put("Text", String.format("¥%.2f", value));
		return a;
	}

	private static Map<String, Object> obj(Object... keyValues) {
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		for (int i = 0; i < keyValues.length; i += 2)
			o.put((String) keyValues[i], keyValues[i + 1]);
		return o;
	}

	private static Map<String, Object> fail(String message) {
		return BackendServer.status(false, message);
	}

	/** The shop cart: lines grouped by the sku's shop. */
	private Object cart(BackendServer.Request r) {
		Map<Long, Map<String, Object>> groups = new LinkedHashMap<Long, Map<String, Object>>();
		for (Object o : lines(r.user)) {
			Map<String, Object> line = m(o), sku = sku(line.get("SkuID"));
			long shop = BackendServer.num(sku, "ShopID");
			Map<String, Object> group = groups.computeIfAbsent(shop, k -> obj("ShopID", k, "Shop", seller(k).get("Name"), "Lines", new ArrayList<Object>()));
			BackendServer.list(group, "Lines").add(obj("LineID", line.get("SkuID"), "ItemID", line.get("ItemID"), "SkuID", line.get("SkuID"), "Quantity", line.get("Quantity"), "Title", sku.get("Title"), "Spec", sku.get("Spec"), "Price", sku.get("Price")));
		}
		Map<String, Object> response = BackendServer.status(true, "");
		response.put("Groups", new ArrayList<Object>(groups.values()));
		return response;
	}

	/** Sets a line's quantity; 0 takes it out. */
	private Object changeLine(BackendServer.Request r, long quantity) {
		for (Object o : lines(r.user))
			if (BackendServer.num(m(o), "SkuID") == r.num("LineID", -1)) {
				if (quantity > 0)
					m(o).put("Quantity", quantity);
				else
					lines(r.user).remove(o);
				return BackendServer.status(true, "");
			}
		return fail("No such line in the cart");
	}

	/** The cart lines that a CartID names, by shop id. */
	private Map<Long, List<Map<String, Object>>> cartShops(BackendServer.Request r, String cartId) {
		Map<Long, List<Map<String, Object>>> shops = new LinkedHashMap<Long, List<Map<String, Object>>>();
		for (String id : cartId.split(","))
			for (Object o : lines(r.user))
				if (String.valueOf(BackendServer.num(m(o), "SkuID")).equals(id.trim()))
					shops.computeIfAbsent(BackendServer.num(sku(id.trim()), "ShopID"), k -> new ArrayList<Map<String, Object>>()).add(m(o));
		return shops;
	}

	private List<Map<String, Object>> coupons(String user, long shop) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		for (Object o : BackendServer.list(BackendServer.map(server.data, "orderCoupons"), user))
			if (BackendServer.num(m(o), "ShopID") == shop && !Boolean.TRUE.equals(m(o).get("Used")))
				result.add(m(o));
		return result;
	}

	private static Map<String, Object> couponJson(Map<String, Object> c) {
		return obj("ID", c.get("ID"), "State", c.get("State"), "Amount", amount(dbl(c, "Amount")), "Threshold", amount(dbl(c, "Threshold")));
	}

	/** The user's receiver id, or (id 0) the default one. */
	private Map<String, Object> receiver(String user, long id) {
		Map<String, Object> found = null;
		for (Object o : BackendServer.list(BackendServer.map(server.data, "receivers"), user))
			if (BackendServer.num(m(o), "ID") == id || id == 0 && (found == null || Boolean.TRUE.equals(m(o).get("IsDefault"))))
				found = m(o);
		return found;
	}

	private String identity() {
		long next = BackendServer.num(server.data, "orderIdentity") + 1;
		server.data.put("orderIdentity", next);
		return "OI" + next;
	}

	/** Puts the user's (default) receiver and a new order identity into response. */
	private void putReceiver(Map<String, Object> response, String user) {
		Map<String, Object> receiver = receiver(user, 0);
		response.put("HasReceiver", receiver != null);
		if (receiver != null)
			response.put("Receiver", receiver);
		response.put("OrderIdentity", identity());
	}

	private Object cartConfirm(BackendServer.Request r) {
		Map<Long, List<Map<String, Object>>> shops = cartShops(r, r.str("CartID"));
		if (shops.isEmpty())
			return fail("None of these goods is in the cart");
		List<Object> list = new ArrayList<Object>();
		for (Map.Entry<Long, List<Map<String, Object>>> shop : shops.entrySet()) {
			List<Object> lines = new ArrayList<Object>();
			double goods = 0;
			for (Map<String, Object> line : shop.getValue()) {
				Map<String, Object> sku = sku(line.get("SkuID"));
				goods += dbl(sku, "Price") * BackendServer.num(line, "Quantity");
				lines.add(obj("Title", sku.get("Title"), "Spec", sku.get("Spec"), "Quantity", line.get("Quantity"), "Price", sku.get("Price"), "Amount", amount(dbl(sku, "Price") * BackendServer.num(line, "Quantity"))));
			}
			List<Object> coupons = new ArrayList<Object>();
			coupons.add(obj("ID", -1, "State", 0, "Selected", true));
			for (Map<String, Object> c : coupons(r.user, shop.getKey()))
				if (goods > dbl(c, "Threshold"))
					coupons.add(couponJson(c));
			list.add(obj("ShopID", shop.getKey(), "Shop", seller(shop.getKey()).get("Name"), "ShippingCode", "Shipping", "ShippingText", "Choose a receiver", "Lines", lines, "Coupons", coupons));
		}
		Map<String, Object> response = BackendServer.status(true, "");
		response.put("CartID", r.str("CartID"));
		response.put("ActionLink", "");
		putReceiver(response, r.user);
		response.put("Shops", list);
		return response;
	}

	/** A shop's shipping fee to a city. */
	private double fee(Object shopId, long cityId) {
		Map<String, Object> fees = BackendServer.map(seller(shopId), "Fees");
		return dbl(fees, fees.containsKey(String.valueOf(cityId)) ? String.valueOf(cityId) : "0");
	}

	private Object cartFees(BackendServer.Request r) {
		List<Object> items = new ArrayList<Object>();
		for (Long shop : cartShops(r, r.str("cartId")).keySet())
			items.add(obj("ReceiverId", shop, "Fee", obj("Status", 1, "Message", "Express", "Detail", amount(fee(shop, r.num("cityId", 0))))));
		Map<String, Object> response = BackendServer.status(true, "");
		response.put("Items", items);
		return response;
	}

	private Map<String, Object> useCoupon(String user, long shop, long couponId, double goods) {
		for (Map<String, Object> c : coupons(user, shop))
			if (BackendServer.num(c, "ID") == couponId && goods > dbl(c, "Threshold")) {
				c.put("Used", true);
				return c;
			}
		return null;
	}

	/** Stores a new order and answers its TID. */
	private long newOrder(String user, long shop, List<Object> lines, double goods, Map<String, Object> coupon, long receiverId, String comment) {
		Map<String, Object> receiver = receiver(user, receiverId);
		double freight = fee(shop, BackendServer.num(receiver, "CityID"));
		double discount = coupon == null ? 0 : Math.min(dbl(coupon, "Amount"), goods + freight);
		long tid = BackendServer.num(server.data, "lastTid") + 1;
		server.data.put("lastTid", tid);
		BackendServer.list(server.data, "orders").add(obj("TID", tid, "User", user, "ShopID", shop, "State", "unpaid", "Lines", lines, "Goods", goods, "Freight", freight, "Discount", discount, "Total", goods + freight - discount, "ReceiverID", receiverId, "Comment", comment));
		return tid;
	}

	private Object checkIdentity(BackendServer.Request r) {
		if (r.num("ReceiverId", 0) <= 0 || receiver(r.user, r.num("ReceiverId", 0)) == null)
			return fail("Please choose a receiver");
		String identity = r.str("OrderIdentity");
		List<Object> used = BackendServer.list(server.data, "usedIdentities");
		if (identity.isEmpty() || used.contains(identity))
			return fail("This order was already submitted");
		used.add(identity);
		return null;
	}

	private static Map<String, Object> submitted(String tids) {
		Map<String, Object> response = BackendServer.status(true, "");
		response.put("NeedPay", true);
		response.put("TIDs", tids);
		response.put("TID", Long.parseLong(tids.split(",")[0]));
		response.put("PayTypes", "1,2");
		return response;
	}

	private Object cartSubmit(BackendServer.Request r) {
		Map<Long, List<Map<String, Object>>> shops = cartShops(r, r.str("CartID"));
		if (shops.isEmpty())
			return fail("None of these goods is in the cart");
		Object failed = checkIdentity(r);
		if (failed != null)
			return failed;
		StringBuilder tids = new StringBuilder();
		int index = 0;
		for (Map.Entry<Long, List<Map<String, Object>>> shop : shops.entrySet()) {
			List<Object> lines = new ArrayList<Object>();
			double goods = 0;
			for (Map<String, Object> line : shop.getValue()) {
				Map<String, Object> sku = sku(line.get("SkuID"));
				goods += dbl(sku, "Price") * BackendServer.num(line, "Quantity");
				lines.add(obj("ItemID", line.get("ItemID"), "SkuID", line.get("SkuID"), "Quantity", line.get("Quantity"), "Price", sku.get("Price")));
				lines(r.user).remove(line);
			}
			Map<String, Object> coupon = useCoupon(r.user, shop.getKey(), r.num("counponId_" + index++, -1), goods);
			tids.append(tids.length() == 0 ? "" : ",").append(newOrder(r.user, shop.getKey(), lines, goods, coupon, r.num("ReceiverId", 0), r.str("sellerComment_" + shop.getKey())));
		}
		return submitted(tids.toString());
	}

	private Object confirm(BackendServer.Request r) {
		Map<String, Object> sku = sku(r.num("SkuID", 0));
		if (!sku.containsKey("Price"))
			return fail("This item cannot be bought");
		long shop = BackendServer.num(sku, "ShopID");
		Map<String, Object> response = BackendServer.status(true, "");
		response.put("Item", obj("ItemID", sku.get("ItemID"), "SkuID", r.num("SkuID", 0), "SellerID", shop, "Title", sku.get("Title"), "Spec", sku.get("Spec"), "Price", amount(dbl(sku, "Price")), "Count", r.num("BuyCount", 1), "MaxCount", sku.get("Max")));
		putReceiver(response, r.user);
		response.put("DeliveryTime", 3);
		Map<String, Object> receiver = receiver(r.user, 0);
		response.put("Freight", receiver == null ? 0 : fee(shop, BackendServer.num(receiver, "CityID")));
		List<Object> coupons = new ArrayList<Object>();
		coupons.add(obj("ID", -1, "State", 0));
		for (Map<String, Object> c : coupons(r.user, shop))
			coupons.add(couponJson(c));
		response.put("Coupons", coupons);
		response.put("Shops", List.of(obj("ID", shop, "Name", seller(shop).get("Name"), "SellerUID", seller(shop).get("SellerUID"))));
		response.put("ItemAction", obj("Title", sku.get("Title"), "ActionType", 202, "ActionParam", "ItemID=" + sku.get("ItemID")));
		return response;
	}

	private Object price(BackendServer.Request r) {
		Map<String, Object> receiver = receiver(r.user, r.num("ReceiverId", -1));
		if (receiver == null)
			return fail("No such receiver");
		Map<String, Object> response = BackendServer.status(true, "");
		response.put("Price", amount(dbl(sku(r.num("SkuId", 0)), "Price")));
		response.put("Coupons", obj("Count", coupons(r.user, r.num("SellerID", 0)).size(), "Discount", amount(0)));
		response.put("Freight", amount(fee(r.num("SellerID", 0), BackendServer.num(receiver, "CityID"))));
		return response;
	}

	private Object submit(BackendServer.Request r) {
		Map<String, Object> sku = sku(r.num("SkuId", 0));
		long count = r.num("BuyCount", 0);
		if (!sku.containsKey("Price") || count < 1 || count > BackendServer.num(sku, "Max"))
			return fail("This count cannot be bought");
		Object failed = checkIdentity(r);
		if (failed != null)
			return failed;
		long shop = BackendServer.num(sku, "ShopID");
		double goods = dbl(sku, "Price") * count;
		List<Object> lines = new ArrayList<Object>();
		lines.add(obj("ItemID", sku.get("ItemID"), "SkuID", r.num("SkuId", 0), "Quantity", count, "Price", sku.get("Price")));
		long tid = newOrder(r.user, shop, lines, goods, useCoupon(r.user, shop, r.num("couponId", -1), goods), r.num("ReceiverId", 0), r.str("BuyComment"));
		order(r, tid).put("DeliverDays", r.num("deliver", 0));
		return submitted(String.valueOf(tid));
	}

	private Map<String, Object> order(BackendServer.Request r, long tid) {
		for (Object o : BackendServer.list(server.data, "orders"))
			if (BackendServer.num(m(o), "TID") == tid && r.user.equals(m(o).get("User")))
				return m(o);
		return null;
	}

	private static Map<String, Object> action(String title, int type, String param) {
		return obj("Title", title, "ActionType", type, "ActionParam", param, "PayTypes", "1,2");
	}

	/** What can be done with an order in its state; the detail page leaves out "Detail". */
	private List<Object> actions(Map<String, Object> order, boolean list) {
		List<Object> actions = new ArrayList<Object>();
		String tid = "TID=" + order.get("TID"), state = (String) order.get("State");
		if ("unpaid".equals(state))
			actions.add(action("Pay", 231, tid + "&toUID=" + seller(order.get("ShopID")).get("SellerUID")));
		if ("shipped".equals(state))
			actions.add(action("Track", 233, tid));
		else if (list)
			actions.add(action("Detail", 238, tid));
		if ("paid".equals(state))
			actions.add(action("Refund", 245, "&OrderID=" + order.get("TID")));
		if ("shipped".equals(state))
			actions.add(action("Confirm receipt", 234, "&OrderID=" + order.get("TID")));
		return actions;
	}

	private List<Object> itemsOf(Map<String, Object> order, boolean withActions) {
		List<Object> items = new ArrayList<Object>();
		for (Object o : BackendServer.list(order, "Lines")) {
			Map<String, Object> sku = sku(m(o).get("SkuID"));
			Map<String, Object> item = obj("OrderID", String.valueOf(order.get("TID")), "ItemID", m(o).get("ItemID"), "Title", sku.get("Title"), "Subtitle", sku.get("Spec"), "Price", amount(dbl(m(o), "Price")), "Quantity", m(o).get("Quantity"));
			if (withActions)
				item.put("Actions", List.of(action("Buy again", 230, "ItemID=" + m(o).get("ItemID") + "&SkuID=" + m(o).get("SkuID") + "&BuyCount=1"), action("Refund", 245, "&OrderID=" + order.get("TID"))));
			items.add(item);
		}
		return items;
	}

	private Object myOrders(BackendServer.Request r) {
		long filter = r.num("FilterType", 0);
		List<Object> mine = new ArrayList<Object>();
		for (Object o : BackendServer.list(server.data, "orders"))
			if (r.user.equals(m(o).get("User")) && filtered(server, m(o), filter))
				mine.add(0, o);
		int size = (int) r.num("PageSize", 20), page = (int) r.num("CurrentPage", 1);
		List<Object> orders = new ArrayList<Object>();
		for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
			Map<String, Object> order = m(mine.get(i));
			orders.add(obj("TID", order.get("TID"), "Title", STATE_TEXT.get(order.get("State")), "Shop", seller(order.get("ShopID")).get("Name"), "SellerUID", seller(order.get("ShopID")).get("SellerUID"), "Price", amount(dbl(order, "Total")), "Items", itemsOf(order, false), "Actions", actions(order, true)));
		}
		Map<String, Object> response = BackendServer.status(true, "");
		response.put("PageCount", Math.max(1, (mine.size() + size - 1) / size));
		response.put("Orders", orders);
		return response;
	}

	private Object detail(BackendServer.Request r) {
		Map<String, Object> order = order(r, r.num("TID", 0));
		if (order == null)
			return fail("No such order");
		Map<String, Object> response = BackendServer.status(true, "");
		response.put("Title", "Order " + order.get("TID") + ": " + STATE_TEXT.get(order.get("State")));
		response.put("Items", itemsOf(order, true));
		String discount = String.format("-¥%.2f", dbl(order, "Discount"));
		response.put("Payment", obj("Total", String.format("¥%.2f", dbl(order, "Total")), "Discount", discount, "ShippingFee", String.format("¥%.2f", dbl(order, "Freight"))));
		response.put("Price", obj("Total", String.format("¥%.2f", dbl(order, "Goods")), "Discount", discount));
		response.put("Actions", actions(order, false));
		return response;
	}

	private Object logistic(BackendServer.Request r) {
		Map<String, Object> order = order(r, r.num("TID", 0));
		if (order == null || BackendServer.list(order, "Parcels").isEmpty())
			return fail("This order has not been shipped");
		List<Object> parcels = BackendServer.list(order, "Parcels");
		int shown = (int) Math.min(parcels.size() - 1, Math.max(0, r.num("Parcel", 0)));
		List<Object> tabs = new ArrayList<Object>();
		for (int i = 0; i < parcels.size(); i++) {
			Map<String, Object> tab = action("Parcel " + (i + 1), 233, "TID=" + order.get("TID") + "&Parcel=" + i);
			tab.put("Selected", i == shown);
			tabs.add(tab);
		}
		Map<String, Object> response = BackendServer.status(true, "");
		response.put("Parcels", tabs);
		response.put("Carrier", m(parcels.get(shown)).get("Carrier"));
		response.put("Entries", m(parcels.get(shown)).get("Entries"));
		return response;
	}

	/** The payment order of unpaid orders (TIDs) for a pay type (1 Alipay, 2 UnionPay). */
	private Object payGet(BackendServer.Request r) {
		double total = 0;
		for (String tid : r.str("TIDs").split(",")) {
			Map<String, Object> order = order(r, Long.parseLong("0" + tid.trim()));
			if (order == null || !"unpaid".equals(order.get("State")))
				return fail("This order cannot be paid");
			total += dbl(order, "Total");
		}
		Map<String, Object> response = BackendServer.status(true, "");
		String tids = r.str("TIDs");
		if (r.num("PayType", 1) == 2)
			response.put("OrderInfo", "TN" + tids.replace(',', '-'));
		else
			response.put("OrderInfo", String.format("partner=\"weshop\"&out_trade_no=\"%s\"&total_fee=\"%.2f\"&notify_url=\"http://127.0.0.1:%d/pay/PayNotify\"&sign=\"%s\"", tids, total, server.port, KEY));
		response.put("VerifyKey", KEY);
		return response;
	}

	/** The payment service's notice that a trade succeeded: its orders are paid. */
	private Object payNotify(BackendServer.Request r) {
		if (!"TRADE_SUCCESS".equals(r.str("trade_status")))
			return "fail";
		for (String tid : r.str("out_trade_no").split(","))
			for (Object o : BackendServer.list(server.data, "orders"))
				if (String.valueOf(BackendServer.num(m(o), "TID")).equals(tid.trim()) && "unpaid".equals(m(o).get("State")))
					m(o).put("State", "paid");
		return "success";
	}
}
