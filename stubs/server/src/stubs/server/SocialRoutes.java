package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Comments (list, post, like, remove), picture uploads, order reviews and disputes, chat
 * messages, recent conversations and the friends' feed.
 */
@SuppressWarnings("unchecked")
final class SocialRoutes {

	private SocialRoutes() {
	}

	static void register(BackendServer server) {
		server.route("/weshop/item/WsCommentList", r -> {
			List<Object> found = new ArrayList<Object>();
			for (Object o : BackendServer.list(server.data, "comments")) {
				Map<String, Object> c = (Map<String, Object>) o;
				if (r.num("pId", 0) == BackendServer.num(c, "PID") && (!r.str("self").equals("1") || r.user.equals(c.get("User"))))
					found.add(comment(server, c, r.user));
			}
			return page(found, r, "Comments");
		});
		server.route("/weshop/item/WsCommentAdd", r -> {
			if (r.str("Msg").trim().isEmpty())
				return BackendServer.status(false, "Please write something first");
			List<Object> comments = BackendServer.list(server.data, "comments");
			Map<String, Object> c = new LinkedHashMap<String, Object>();
			c.put("CommentID", nextId(comments, "CommentID"));
			c.put("PID", r.num("pId", 0));
			c.put("BID", r.num("bId", 0));
			c.put("OrderID", r.num("OrderID", 0));
			c.put("User", r.user);
			c.put("Time", now());
			c.put("Content", r.str("Msg"));
			c.put("ReplyID", r.num("ReplyID", 0));
			c.put("PicIds", r.str("PicIds"));
			c.put("ReplyCount", 0L);
			comments.add(0, c);
			Map<String, Object> response = BackendServer.status(true, "");
			response.put("Comment", comment(server, c, r.user));
			return response;
		});
		server.route("/weshop/item/WsCommentApproval", r -> {
			Map<String, Object> c = find(BackendServer.list(server.data, "comments"), "CommentID", r.num("commentId", -1));
			if (c == null)
				return BackendServer.status(false, "This comment is gone");
			List<Object> likes = BackendServer.list(server.data, "commentLikes");
			String like = r.user + "/" + c.get("CommentID");
			if (likes.contains(like))
				return BackendServer.status(false, "You already like this comment");
			likes.add(like);
			c.put("ReplyCount", BackendServer.num(c, "ReplyCount") + 1);
			return BackendServer.status(true, "Thank you for your like");
		});
		server.route("/content/comment/WsCommentDel", r -> {
			List<Object> comments = BackendServer.list(server.data, "comments");
			Map<String, Object> c = find(comments, "CommentID", r.num("CommentID", -1));
			if (c == null || !r.user.equals(c.get("User")))
				return BackendServer.status(false, "You can only remove your own comments");
			comments.remove(c);
			return BackendServer.status(true, "");
		});
		server.route("/api/PicUpload", r -> {
			String body = new String(r.body, "ISO-8859-1");
			int start = body.indexOf("\r\n\r\n", body.indexOf("filename=")) + 4;
			int size = body.lastIndexOf("\r\n--") - start;
			if (body.indexOf("filename=") < 0 || size <= 0)
				return BackendServer.status(false, "No picture was sent");
			if (size > BackendServer.num(server.data, "uploadMaxBytes"))
				return BackendServer.status(false, "The picture is too large");
			List<Object> uploads = BackendServer.list(server.data, "uploads");
			Map<String, Object> pic = new LinkedHashMap<String, Object>();
			pic.put("PicID", nextId(uploads, "PicID"));
			pic.put("User", r.user);
			pic.put("Bytes", (long) size);
			uploads.add(pic);
			Map<String, Object> response = BackendServer.status(true, "");
			response.put("Pics", List.of(Map.of("PicID", pic.get("PicID"))));
			return response;
		});
		server.route("/weshop/order/WsOrderFinish", r -> {
			List<Object> reviews = BackendServer.list(server.data, "orderReviews");
			if (find(reviews, "OrderID", r.num("OrderID", -1)) != null)
				return BackendServer.status(false, "This order has been reviewed");
			reviews.add(new LinkedHashMap<String, Object>(Map.of("OrderID", r.num("OrderID", -1), "User", r.user, "Msg", r.str("msg"), "PicIds", r.str("PicIds"))));
			Map<String, Object> order = find(BackendServer.list(server.data, "orders"), "TID", r.num("OrderID", -1));
			if (order != null && r.user.equals(order.get("User")) && "shipped".equals(order.get("State")))
				order.put("State", "received");
			return BackendServer.status(true, "");
		});
		server.route("/weshop/order/WsOrderArgue", r -> {
			if (r.str("Reason").trim().isEmpty())
				return BackendServer.status(false, "Please say what went wrong");
			BackendServer.list(server.data, "orderDisputes").add(new LinkedHashMap<String, Object>(Map.of("OrderID", r.num("OrderID", -1), "Type", r.num("Type", 0), "User", r.user, "Reason", r.str("Reason"))));
			return BackendServer.status(true, "");
		});
		server.route("/weshop/user/WsMsgHistory", r -> {
			String other = r.str("toUID");
			List<Object> chat = new ArrayList<Object>();
			List<Object> attachments = new ArrayList<Object>();
			List<Object> messages = BackendServer.list(server.data, "messages");
			for (int i = messages.size() - 1; i >= 0; i--) {
				Map<String, Object> m = (Map<String, Object>) messages.get(i);
				if (other.equals(partner(m, r.user)))
					chat.add(m);
			}
			Map<String, Object> response = page(chat, r, "Messages");
			List<Object> shown = new ArrayList<Object>();
			for (Object o : (List<Object>) response.get("Messages")) {
				Map<String, Object> m = (Map<String, Object>) o;
				if (m.get("To").equals(r.user))
					m.put("Read", true);
				shown.add(message(server, m, r.user));
				Map<String, Object> a = find(BackendServer.list(server.data, "messageAttachments"), "AttachmentID", BackendServer.num(m, "AttachmentID"));
				if (a != null)
					attachments.add(a);
			}
			response.put("Messages", shown);
			response.put("Attachments", attachments);
			return response;
		});
		server.route("/weshop/user/WsMsgAdd", r -> {
			if (r.str("Msg").trim().isEmpty())
				return BackendServer.status(false, "Please write a message first");
			List<Object> messages = BackendServer.list(server.data, "messages");
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("MsgID", nextId(messages, "MsgID"));
			m.put("From", r.user);
			m.put("To", r.str("toUID"));
			m.put("Content", r.str("Msg"));
			m.put("Time", now());
			m.put("Read", false);
			messages.add(m);
			Map<String, Object> response = BackendServer.status(true, "");
			response.put("Message", message(server, m, r.user));
			return response;
		});
		server.route("/weshop/user/WsMsgLast", r -> {
			Map<String, Map<String, Object>> last = new LinkedHashMap<String, Map<String, Object>>();
			List<Object> messages = BackendServer.list(server.data, "messages");
			for (int i = messages.size() - 1; i >= 0; i--) {
				Map<String, Object> m = (Map<String, Object>) messages.get(i);
				String other = partner(m, r.user);
				if (other == null)
					continue;
				Map<String, Object> row = last.get(other);
				if (row == null) {
					Map<String, Object> user = BackendServer.map(BackendServer.map(server.data, "socialUsers"), other);
					last.put(other, row = new LinkedHashMap<String, Object>());
					row.put("UserID", other.matches("\\d+") ? Long.parseLong(other) : 0L);
					row.put("Title", user.get("Name"));
					row.put("AvatarUrl", user.getOrDefault("AvatarUrl", ""));
					row.put("Content", m.get("Content"));
					row.put("Time", m.get("Time"));
					row.put("UnreadCount", 0L);
				}
				if (m.get("To").equals(r.user) && !Boolean.TRUE.equals(m.get("Read")))
					row.put("UnreadCount", BackendServer.num(row, "UnreadCount") + 1);
			}
			return page(new ArrayList<Object>(last.values()), r, "Messages");
		});
		server.route("/weshop/user/WsFriendDynamic", r -> page(BackendServer.list(server.data, "friendDynamics"), r, "Items"));
	}

	/** The page that the request's page and pageSize name, under key, with its Paging. */
	private static Map<String, Object> page(List<Object> all, BackendServer.Request r, String key) {
		int size = (int) Math.max(1, r.num("pageSize", 20));
		int count = Math.max(1, (all.size() + size - 1) / size);
		int page = (int) Math.min(Math.max(1, r.num("page", 1)), count);
		Map<String, Object> response = BackendServer.status(true, "");
		response.put(key, new ArrayList<Object>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))));
		response.put("Paging", Map.of("CurrentPage", (long) page, "PageCount", (long) count));
		return response;
	}

	/** A stored comment as the app reads it, its author from "users" (as the shop's comments). */
	private static Map<String, Object> comment(BackendServer server, Map<String, Object> c, String viewer) {
		Object found = BackendServer.map(server.data, "users").get(c.get("User"));
		Map<String, Object> author = found instanceof Map ? (Map<String, Object>) found : Map.of();
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (String k : new String[] { "CommentID", "BadgeType", "Time", "Content", "Images", "ReplyCount" })
			if (c.containsKey(k))
				out.put(k, c.get(k));
		out.put("UserID", author.getOrDefault("ID", 0L));
		out.put("UserName", author.getOrDefault("Name", name(server, (String) c.get("User"))));
		out.put("AvatarUrl", author.getOrDefault("Avatar", ""));
		out.put("Deletable", viewer.equals(c.get("User")));
		return out;
	}

	private static Map<String, Object> message(BackendServer server, Map<String, Object> m, String user) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("MsgID", m.get("MsgID"));
		out.put("Self", user.equals(m.get("From")));
		out.put("AvatarUrl", BackendServer.map(BackendServer.map(server.data, "socialUsers"), (String) m.get("From")).getOrDefault("AvatarUrl", ""));
		out.put("Content", m.get("Content"));
		out.put("Time", m.get("Time"));
		out.put("AttachmentID", BackendServer.num(m, "AttachmentID"));
		return out;
	}

	/** The other user of a message to or from user, or null. */
	private static String partner(Map<String, Object> m, String user) {
		return user.equals(m.get("From")) ? (String) m.get("To") : user.equals(m.get("To")) ? (String) m.get("From") : null;
	}

	private static String name(BackendServer server, String user) {
		Object name = BackendServer.map(BackendServer.map(server.data, "socialUsers"), user).get("Name");
		return name == null ? user : name.toString();
	}

	private static Map<String, Object> find(List<Object> list, String key, long id) {
		for (Object o : list)
			if (BackendServer.num((Map<String, Object>) o, key) == id)
				return (Map<String, Object>) o;
		return null;
	}

	private static long nextId(List<Object> list, String key) {
		long max = 0;
		for (Object o : list)
			max = Math.max(max, BackendServer.num((Map<String, Object>) o, key));
		return max + 1;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
