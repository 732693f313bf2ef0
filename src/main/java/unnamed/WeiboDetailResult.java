package unnamed;

import java.util.ArrayList;

/**
 * One page of a post's comments: the status, the rows, whether another page follows, and the
 * page number.
 */
public class WeiboDetailResult {

	public static class Comments {
		public ArrayList<ShopItem> items = new ArrayList<ShopItem>();
		/** The next page's number, or null on the last page. */
		public String nextPage;
	}

	public static class Detail {
		public Comments comments = new Comments();
	}

	public static class Paging {
		public int currentPage;
	}

	public ActionResult result;
	public Detail detail = new Detail();
	public Paging paging = new Paging();

	public WeiboDetailResult(JsonNode root) {
		result = new ActionResult(root.getObject("StatusInfo"));
		for (JsonNode item : root.getList("Comments"))
			detail.comments.items.add(new ShopItem(item));
		// isNull is checked first so that a null NextPage stays null rather than turning into a
		// string.
		detail.comments.nextPage = root.isNull("NextPage") ? null : root.optString("NextPage");
		// Defaults to page 1 when CurrentPage is missing.
		paging.currentPage = root.optInt("CurrentPage", 1);
	}
}
