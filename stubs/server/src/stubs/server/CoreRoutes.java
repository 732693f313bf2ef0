package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.Map;

/**
 * The home's action group, action groups by zone and action, and the cart summary; catalog
 * choices, module pages and action posts (form values and file parts, answered with a page of the
 * group's results).
 */
final class CoreRoutes {

	static final int PAGE_SIZE = 5;

	private CoreRoutes() {
	}

	/** A multipart body's text parts go into the request's params; its files are answered as {Name, Size}. */
	static List<Object> multipart(BackendServer.Request r) {
		List<Object> files = new ArrayList<Object>();
		String body = new String(r.body, StandardCharsets.ISO_8859_1);
		if (!body.startsWith("--"))
			return files;
		String boundary = body.substring(0, body.indexOf("\r\n"));
		for (String part : body.split(Pattern.quote(boundary))) {
			int end = part.indexOf("\r\n\r\n");
			if (end < 0)
				continue;
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, end));
			Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, end));
			String content = part.substring(end + 4, part.length() - 2);
			if (file.find()) {
				Map<String, Object> entry = new LinkedHashMap<String, Object>();
				entry.put("Name", file.group(1));
				entry.put("Size", (long) content.length());
				files.add(entry);
			} else if (name.find())
				r.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
		}
		return files;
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
		server.route("/action/Catalog", r -> {
			Object options = BackendServer.map(BackendServer.map(server.data, "catalogs"), r.str("CataLogID")).get(r.str("CataValue"));
			if (options == null)
				return BackendServer.status(false, "No choices for " + r.str("CataLogID") + "=" + r.str("CataValue"));
			Map<String, Object> response = BackendServer.status(true, "");
			response.put("Options", options);
			return response;
		});
		server.route("/action/ModulePage", r -> {
			Map<String, Object> pages = BackendServer.map(server.data, "modulePages");
			String id = r.str("ModuleID");
			if (!pages.containsKey(id))
				return BackendServer.status(false, "No such page: " + id);
			Map<String, Object> page = BackendServer.map(pages, id);
			page.put("Views", BackendServer.num(page, "Views") + 1);
			Map<String, Object> response = BackendServer.status(true, "");
			response.putAll(page);
			return response;
		});
		server.route("/action/ActionPost", r -> {
			List<Object> files = multipart(r);
			String key = r.num("ZID", 0) + "-" + r.num("ActionID", 0);
			Map<String, Object> group = BackendServer.map(BackendServer.map(server.data, "actionGroups"), key);
			for (Object name : BackendServer.list(group, "Required"))
				if (r.str(name.toString()).isEmpty())
					return BackendServer.status(false, name + " is required");
			Map<String, Object> fields = new LinkedHashMap<String, Object>(r.params);
			fields.keySet().removeAll(List.of("ZID", "ActionID", "LoginStr", "PackageName", "CurrentPage"));
			Map<String, Object> post = new LinkedHashMap<String, Object>();
			post.put("User", r.user);
			post.put("Action", key);
			post.put("Fields", fields);
			post.put("Files", files);
			long page = r.num("CurrentPage", 1);
			if (page <= 1)
				BackendServer.list(server.data, "formPosts").add(post);
			List<Object> results = BackendServer.list(group, "Results");
			int from = (int) Math.min(results.size(), (page - 1) * PAGE_SIZE);
			int to = (int) Math.min(results.size(), page * PAGE_SIZE);
			Map<String, Object> response = BackendServer.status(true, String.valueOf(group.getOrDefault("PostMessage", "Done")));
			Map<String, Object> status = BackendServer.map(response, "StatusInfo");
			status.put("Actions", new ArrayList<Object>(results.subList(from, to)));
			status.put("NoMore", to >= results.size());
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
