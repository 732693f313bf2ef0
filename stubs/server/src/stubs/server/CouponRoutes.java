package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each user's coupons (paged; codes drawn once; coupons sent by others accepted or rejected) and
 * receiver addresses, of which one is the default.
 */
@SuppressWarnings("unchecked")
final class CouponRoutes {

	private CouponRoutes() {
	}

	static void register(BackendServer server) {
		server.route("/weshop/coupon/wsusercouponlist", r -> {
			List<Object> all = BackendServer.list(BackendServer.map(server.data, "coupons"), r.user);
			int page = (int) Math.max(1, r.num("CurrentPage", 1)), size = (int) Math.max(1, r.num("PageSize", 20));
			List<Object> coupons = new ArrayList<Object>();
			for (Object o : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)))
				coupons.add(view((Map<String, Object>) o));
			Map<String, Object> response = BackendServer.status(true, "");
			response.put("Coupons", coupons);
			Map<String, Object> paging = new LinkedHashMap<String, Object>();
			paging.put("CurrentPage", (long) page);
			paging.put("PageCount", (long) Math.max(1, (all.size() + size - 1) / size));
			response.put("PageInfo", paging);
			return response;
		});
		server.route("/weshop/coupon/WsDrawCoupon", r -> {
			Map<String, Object> code = (Map<String, Object>) BackendServer.map(server.data, "couponCodes").get(r.str("key").trim());
			if (code == null)
				return BackendServer.status(false, "No coupon has this code");
			if (Boolean.TRUE.equals(code.get("Drawn")))
				return BackendServer.status(false, "This code has already been used");
			code.put("Drawn", true);
			Map<String, Object> coupon = new LinkedHashMap<String, Object>();
			coupon.put("LogID", nextLogId(server));
			coupon.put("Title", code.get("Title"));
			coupon.put("Amount", code.get("Amount"));
			coupon.put("State", "Unused");
			BackendServer.list(BackendServer.map(server.data, "coupons"), r.user).add(0, coupon);
			Map<String, Object> response = BackendServer.status(true, "");
			response.put("Coupon", view(coupon));
			return response;
		});
		server.route("/weshop/coupon/WsAcceptCoupon", r -> answer(server, r, "Unused"));
		server.route("/weshop/coupon/WsRejectCoupon", r -> answer(server, r, "Rejected"));
		server.route("/weshop/user/WsReceiverList", r -> {
			Map<String, Object> response = BackendServer.status(true, "");
			List<Object> receivers = new ArrayList<Object>();
			for (Object o : receivers(server, r.user))
				receivers.add(receiverView(server, (Map<String, Object>) o));
			response.put("Receivers", receivers);
			return response;
		});
		server.route("/weshop/user/WsReceiverAdd", r -> {
			List<Object> list = receivers(server, r.user);
			Map<String, Object> receiver = new LinkedHashMap<String, Object>();
			long id = 1;
			for (Object o : list)
				id = Math.max(id, BackendServer.num((Map<String, Object>) o, "ID") + 1);
			receiver.put("ID", id);
			String error = save(server, r, receiver, list.isEmpty());
			if (error != null)
				return BackendServer.status(false, error);
			list.add(receiver);
			Map<String, Object> response = BackendServer.status(true, "");
			response.put("ReceiverID", id);
			return response;
		});
		server.route("/weshop/user/WsReceiverModify", r -> {
			Map<String, Object> receiver = null;
			for (Object o : receivers(server, r.user))
				if (BackendServer.num((Map<String, Object>) o, "ID") == r.num("ID", -1))
					receiver = (Map<String, Object>) o;
			if (receiver == null)
				return BackendServer.status(false, "No such address");
			String error = save(server, r, receiver, false);
			return BackendServer.status(error == null, error == null ? "" : error);
		});
	}

	/** Accepts (state Unused) or rejects a coupon sent to the user that waits for an answer. */
	private static Map<String, Object> answer(BackendServer server, BackendServer.Request r, String state) {
		for (Object o : BackendServer.list(BackendServer.map(server.data, "coupons"), r.user)) {
			Map<String, Object> coupon = (Map<String, Object>) o;
			if (BackendServer.num(coupon, "LogID") == r.num("logId", -1) && "Pending".equals(coupon.get("State"))) {
				coupon.put("State", state);
				return BackendServer.status(true, "");
			}
		}
		return BackendServer.status(false, "No coupon waits for an answer here");
	}

	private static Map<String, Object> view(Map<String, Object> coupon) {
		Map<String, Object> view = new LinkedHashMap<String, Object>(coupon);
		view.put("Pending", "Pending".equals(coupon.get("State")));
		return view;
	}

	private static long nextLogId(BackendServer server) {
		long id = 1;
		for (Object list : BackendServer.map(server.data, "coupons").values())
			for (Object o : (List<Object>) list)
				id = Math.max(id, BackendServer.num((Map<String, Object>) o, "LogID") + 1);
		return id;
	}

	private static List<Object> receivers(BackendServer server, String user) {
		return BackendServer.list(BackendServer.map(server.data, "receivers"), user);
	}

	/** Copies the request's fields into receiver; a default one takes the mark from the others. */
	private static String save(BackendServer server, BackendServer.Request r, Map<String, Object> receiver, boolean first) {
		for (String field : new String[] { "address", "receiverName", "mobileNumber", "postCode" })
			if (r.str(field).trim().isEmpty())
				return "Missing " + field;
		for (String level : new String[] { "Province", "City", "District" })
			if (regionName(server, r.num(level, 0)) == null)
				return "Unknown region";
		receiver.put("Province", r.num("Province", 0));
		receiver.put("CityID", r.num("City", 0));
		receiver.put("District", r.num("District", 0));
		receiver.put("Address", r.str("address"));
		receiver.put("Name", r.str("receiverName"));
		receiver.put("Mobile", r.str("mobileNumber"));
		receiver.put("PostCode", r.str("postCode"));
		boolean isDefault = first || "true".equals(r.str("IsDefault"));
		if (isDefault)
			for (Object o : receivers(server, r.user))
				((Map<String, Object>) o).put("IsDefault", false);
		receiver.put("IsDefault", isDefault);
		return null;
	}

	private static Map<String, Object> receiverView(BackendServer server, Map<String, Object> receiver) {
		Map<String, Object> view = new LinkedHashMap<String, Object>(receiver);
		StringBuilder full = new StringBuilder();
		for (String level : new String[] { "Province", "CityID", "District" }) {
			String name = regionName(server, BackendServer.num(receiver, level));
			view.put(level.replace("ID", "") + "Name", name);
			full.append(name).append(' ');
		}
		view.put("FullAddress", full.append(receiver.get("Address")).toString());
		return view;
	}

	private static String regionName(BackendServer server, long id) {
		for (Object o : BackendServer.list(server.data, "regions"))
			if (BackendServer.num((Map<String, Object>) o, "ID") == id)
				return (String) ((Map<String, Object>) o).get("Name");
		return null;
	}
}
