package stubs.server;

import java.util.List;
import java.util.Map;

/**
 * The home's action group, action groups by zone and action, and the cart summary.
 */
final class CoreRoutes {

	private CoreRoutes() {
	}

	static void register(BackendServer server) {
		server.route("/action/ActionGroup", r -> {
			String key = r.num("ZID", 0) + "-" + r.num("ActionID", 0);
			Map<String, Object> group = BackendServer.map(server.data, "actionGroups");
			if (!group.containsKey(key))
				return BackendServer.status(false, "No such action group: " + key);
			Map<String, Object> response = BackendServer.status(true, "");
			response.putAll(BackendServer.map(group, key));
			return response;
		});
		server.route("/weshop/order/WsShopCartListSimple", r -> {
			long count = 0;
			for (Object line : BackendServer.list(BackendServer.map(server.data, "carts"), r.user))
				count += BackendServer.num((Map<String, Object>) line, "Quantity");
			Map<String, Object> response = BackendServer.status(true, "");
			response.put("Count", count);
			return response;
		});
	}
}
