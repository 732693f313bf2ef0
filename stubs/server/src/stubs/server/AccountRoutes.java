package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Accounts: password and phone-code login, logout, password and name changes, the user center,
 * personal homepages and following, order counts by the order list's filters, the update check
 * and the new-content check.
 * Users are "users" (id to fields), "sessions" maps a login string to a user id, "phoneCodes" a
 * phone to the code sent to it. Passwords are read from the POSTed form only.
 */
@SuppressWarnings("unchecked")
final class AccountRoutes {

	private static final Random random = new Random();

	private AccountRoutes() {
	}

	static void register(BackendServer server) {
		server.route("/passport/UserLogin", r -> {
			for (Map.Entry<String, Object> e : users(server).entrySet()) {
				Map<String, Object> u = (Map<String, Object>) e.getValue();
				if (r.str("u").equals(u.get("Name")) && form(r, "p").equals(u.get("Password")))
					return session(server, e.getKey());
			}
			return BackendServer.status(false, "Wrong user name or password");
		});
		server.route("/passport/UserPswEdit", r -> {
			Map<String, Object> u = users(server).get(r.user) instanceof Map ? BackendServer.map(users(server), r.user) : null;
			if (u == null)
				return BackendServer.status(false, "Please log in");
			if (!form(r, "OldPassWord").equals(u.get("Password")))
				return BackendServer.status(false, "Wrong password");
			if (form(r, "NewPassWord").isEmpty())
				return BackendServer.status(false, "The new password is empty");
			u.put("Password", form(r, "NewPassWord"));
			return BackendServer.status(true, "Password changed");
		});
		server.route("/passport/UserNameEdit", r -> {
			Map<String, Object> u = users(server).get(r.user) instanceof Map ? BackendServer.map(users(server), r.user) : null;
			if (u == null)
				return BackendServer.status(false, "Please log in");
			if (!form(r, "PassWord").equals(u.get("Password")))
				return BackendServer.status(false, "Wrong password");
			String name = r.str("NewUserName").trim();
			for (Object other : users(server).values())
				if (name.isEmpty() || name.equals(((Map<String, Object>) other).get("Name")))
					return BackendServer.status(false, "This user name can't be used");
			u.put("Name", name);
			Map<String, Object> response = BackendServer.status(true, "User name changed");
			response.put("LoginStr", r.str("LoginStr"));
			return response;
		});
		server.route("/weshop/login/WsUserLoginSendPhoneCode", r -> {
			if (!r.str("phone").matches("\\d{11}"))
				return BackendServer.status(false, "Invalid phone number");
			BackendServer.map(server.data, "phoneCodes").put(r.str("phone"), String.format("%06d", random.nextInt(1000000)));
			return BackendServer.status(true, "The code has been sent");
		});
		server.route("/weshop/login/WsUserLoginByPhone", r -> {
			Map<String, Object> codes = BackendServer.map(server.data, "phoneCodes");
			if (r.str("code").isEmpty() || !r.str("code").equals(codes.get(r.str("phone"))))
				return BackendServer.status(false, "Wrong code");
			codes.remove(r.str("phone"));
			String id = null;
			for (Map.Entry<String, Object> e : users(server).entrySet())
				if (r.str("phone").equals(((Map<String, Object>) e.getValue()).get("Phone")))
					id = e.getKey();
			if (id == null) {
				id = "p" + r.str("phone");
				Map<String, Object> u = BackendServer.map(users(server), id);
				u.put("Name", r.str("phone"));
				u.put("Phone", r.str("phone"));
			}
			Map<String, Object> u = BackendServer.map(users(server), id);
			Map<String, Object> user = new LinkedHashMap<String, Object>();
			user.put("ID", id);
			user.put("Name", u.get("Name"));
			user.put("Phone", u.get("Phone"));
			Map<String, Object> response = session(server, id);
			user.put("LoginStr", response.get("LoginStr"));
			response.put("User", user);
			return response;
		});
		server.route("/weshop/login/WsUserLogout", r -> {
			if (BackendServer.map(server.data, "sessions").remove(r.str("LoginStr")) == null)
				return BackendServer.status(false, "Not logged in");
			return BackendServer.status(true, "Logged out");
		});
		server.route("/weshop/user/WsUserInfo", r -> {
			Map<String, Object> response = BackendServer.status(true, "");
			Map<String, Object> profile = new LinkedHashMap<String, Object>();
			response.put("Profile", profile);
			if (!(users(server).get(r.user) instanceof Map)) {
				profile.put("Name", "Guest");
				response.put("HideAccount", "1");
				return response;
			}
			Map<String, Object> u = BackendServer.map(users(server), r.user);
			for (String key : new String[] { "Name", "Avatar", "Level", "Progress" })
				profile.put(key, u.get(key));
			response.put("HideAccount", "0");
			Map<String, Object> entry = new LinkedHashMap<String, Object>();
			entry.put("Title", "My homepage");
			entry.put("Details", BackendServer.list(u, "Followers").size() + " followers");
			response.put("AccountInfo", Map.of("Entry", entry));
			response.put("Categories", BackendServer.list(server.data, "userCategories"));
			return response;
		});
		server.route("/weshop/user/WsUserHomePage", r -> {
			String id = member(server, r.str("hpUid").isEmpty() ? r.user : r.str("hpUid"));
			if (id == null)
				return BackendServer.status(false, "No such member");
			Map<String, Object> u = BackendServer.map(users(server), id);
			Map<String, Object> account = new LinkedHashMap<String, Object>();
			account.put("ID", id);
			for (String key : new String[] { "Name", "Avatar", "Level", "Phone", "Address", "Banner" })
				account.put(key, u.get(key));
			List<Object> followers = BackendServer.list(u, "Followers");
			Map<String, Object> member = new LinkedHashMap<String, Object>();
			member.put("Account", account);
			member.put("CheckedIn", followers.contains(r.user));
			member.put("CheckInCount", followers.size());
			member.put("Data", u.get("Note"));
			List<Object> entries = BackendServer.list(u, "Entries");
			int size = (int) r.num("PageSize", 20), from = (int) Math.min(entries.size(), (r.num("Page", 1) - 1) * size);
			Map<String, Object> response = BackendServer.status(true, "");
			response.put("Member", member);
			response.put("Entries", new ArrayList<Object>(entries.subList(from, Math.min(entries.size(), from + size))));
			return response;
		});
		server.route("/weshop/user/WsUserFollow", r -> {
			if (!(users(server).get(r.user) instanceof Map))
				return BackendServer.status(false, "Please log in");
			String id = member(server, r.str("hpUid"));
			if (id == null)
				return BackendServer.status(false, "No such member");
			List<Object> followers = BackendServer.list(BackendServer.map(users(server), id), "Followers");
			if (r.num("Undo", 0) == 1) {
				if (!followers.remove(r.user))
					return BackendServer.status(false, "Not followed");
				Map<String, Object> response = BackendServer.status(true, "Follow withdrawn");
				response.put("FetchAction", Map.of("ActionParam", "hpUid=" + r.str("hpUid")));
				return response;
			}
			if (followers.contains(r.user))
				return BackendServer.status(false, "Already followed");
			followers.add(r.user);
			Map<String, Object> response = BackendServer.status(true, "Followed");
			response.put("FallbackAction", Map.of("ActionParam", "hpUid=" + r.str("hpUid") + "&Undo=1"));
			return response;
		});
		server.route("/weshop/order/wsordernumber", r -> {
			Map<String, Object> response = BackendServer.status(true, "");
			String[] keys = { "FirstCount", "SecondCount", "ThirdCount", "FourthCount", "FifthCount" };
			int[] filters = { 3, 4, 5, 8, 6 };
			for (int i = 0; i < 5; i++) {
				long count = 0;
				for (Object o : BackendServer.list(server.data, "orders")) {
					Map<String, Object> order = (Map<String, Object>) o;
					if (r.user.equals(order.get("User")) && OrderRoutes.filtered(server, order, filters[i]))
						count++;
				}
				response.put(keys[i], count);
			}
			return response;
		});
		server.route("/utility/Update", r -> {
			Map<String, Object> update = BackendServer.map(server.data, "update");
			if (update.isEmpty())
				return BackendServer.status(false, "You have the latest version");
			Map<String, Object> response = BackendServer.status(true, "");
			response.putAll(update);
			return response;
		});
		server.route("/content/NewCheck", r -> {
			long last = r.num("LastID", 0), newest = last, count = 0;
			Map<String, Object> latest = null;
			for (Object o : BackendServer.list(server.data, "newContent")) {
				Map<String, Object> item = (Map<String, Object>) o;
				if (BackendServer.num(item, "ID") > last) {
					count++;
					if (BackendServer.num(item, "ID") > newest) {
						newest = BackendServer.num(item, "ID");
						latest = item;
					}
				}
			}
			Map<String, Object> response = BackendServer.status(true, "");
			response.put("NewCount", count);
			response.put("LastID", String.valueOf(newest));
			if (latest != null) {
				response.put("Content", latest.get("Content"));
				response.put("ZhuiType", latest.get("ZhuiType"));
				response.put("ZhuiID", latest.get("ZhuiID"));
			}
			return response;
		});
	}

	/** A field of the request's form body, where passwords are posted (never in the URL); "" when missing. */
	private static String form(BackendServer.Request r, String name) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		BackendServer.parseParams(new String(r.body, StandardCharsets.UTF_8), fields);
		return fields.containsKey(name) ? fields.get(name) : "";
	}

	private static Map<String, Object> users(BackendServer server) {
		return BackendServer.map(server.data, "users");
	}

	/** The key of the member with id: a user key, or a user's numeric "ID"; null if none. */
	static String member(BackendServer server, String id) {
		if (users(server).get(id) instanceof Map)
			return id;
		for (Map.Entry<String, Object> e : users(server).entrySet())
			if (e.getValue() instanceof Map && id.equals(String.valueOf(((Map<String, Object>) e.getValue()).get("ID"))))
				return e.getKey();
		return null;
	}

	/** Opens a session for user id: a new login string, kept in "sessions" and answered. */
	private static Map<String, Object> session(BackendServer server, String id) {
		String loginString = UUID.randomUUID().toString();
		BackendServer.map(server.data, "sessions").put(loginString, id);
		Map<String, Object> response = BackendServer.status(true, "Logged in");
		response.put("LoginStr", loginString);
		return response;
	}
}
