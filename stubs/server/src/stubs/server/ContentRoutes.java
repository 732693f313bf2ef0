package stubs.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Articles, person and post details (one content store, paged), a post's comment tabs (paged),
 * the image viewer's picture pages, plain pictures (the startup ad's image) and the HTML shell's
 * home page.
 */
final class ContentRoutes {

	private static final int COMMENT_PAGE_SIZE = 2;

	private ContentRoutes() {
	}

	@SuppressWarnings("unchecked")
	static void register(BackendServer server) {
		server.route("/content/ContentShow", r -> {
			String key = r.str("Url").isEmpty() ? r.num("ZID", 0) + "-" + r.num("ActionID", 0) : r.str("Url");
			Map<String, Object> contents = BackendServer.map(server.data, "contents");
			if (!contents.containsKey(key))
				return BackendServer.status(false, "No such content: " + key);
			Map<String, Object> content = BackendServer.map(contents, key);
			if (content.containsKey("Denied")) {
				Map<String, Object> response = BackendServer.status(false, (String) content.get("Denied"));
				((Map<String, Object>) response.get("StatusInfo")).put("Actions", content.get("Actions"));
				return response;
			}
			List<Object> pages = BackendServer.list(content, r.num("NoOptimize", 0) == 1 && content.containsKey("Original") ? "Original" : "Pages");
			int page = (int) r.num("Page", 1);
			if (page < 1 || page > pages.size())
				return BackendServer.status(false, "No page " + page + " of " + key);
			Map<String, Object> response = BackendServer.status(true, "");
			for (String field : new String[] { "Title", "WebUrl", "OrgUrl", "ShareTitle" })
				if (content.containsKey(field))
					response.put(field, content.get(field));
			response.put("Content", pages.get(page - 1));
			response.put("CurrentPage", page);
			response.put("PageCount", pages.size());
			return response;
		});
		server.route("/content/WeiboComments", r -> {
			Map<String, Object> posts = BackendServer.map(server.data, "posts");
			if (!posts.containsKey(r.str("WeiboID")))
				return BackendServer.status(false, "No such post: " + r.str("WeiboID"));
			List<Object> rows = BackendServer.list(BackendServer.map(posts, r.str("WeiboID")), r.num("Tab", 1) == 2 ? "Forwards" : "Comments");
			int page = (int) Math.max(1, r.num("Page", 1));
			int from = Math.min(rows.size(), (page - 1) * COMMENT_PAGE_SIZE);
			int to = Math.min(rows.size(), from + COMMENT_PAGE_SIZE);
			Map<String, Object> response = BackendServer.status(true, "");
			response.put("Comments", rows.subList(from, to));
			response.put("NextPage", to < rows.size() ? String.valueOf(page + 1) : null);
			response.put("CurrentPage", page);
			return response;
		});
		server.route("/content/Home", r -> String.valueOf(server.data.get("shellHome")));
		server.route("/content/ImageViewer", r -> {
			Object url = BackendServer.map(server.data, "images").get(r.str("SourceID"));
			if (url == null)
				return BackendServer.status(false, "No such picture: " + r.str("SourceID"));
			Map<String, Object> response = BackendServer.status(true, "");
			response.put("Url", url);
			return response;
		});
		server.route("/content/Picture", r -> {
			Object colour = BackendServer.map(server.data, "pictures").get(r.str("Name"));
			if (colour == null)
				return BackendServer.status(false, "No such picture: " + r.str("Name"));
			BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 200; x++)
				for (int y = 0; y < 100; y++)
					image.setRGB(x, y, Integer.parseInt((String) colour, 16));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(image, "png", out);
			return out.toByteArray();
		});
	}
}
