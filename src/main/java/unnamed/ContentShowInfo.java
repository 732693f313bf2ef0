package unnamed;

import java.io.Serializable;

/**
 * One page of an article, a person's or a post's detail: the status, the page's HTML, its title,
 * the original web address and what a share sends.
 */
public class ContentShowInfo implements Serializable {

	/** The page's body. */
	public static class Detail implements Serializable {
		public String content = "";
	}

	public ActionResult result;
	public Detail detail = new Detail();
	public String title = "";
	/** The article's address on the web (opened by "open in browser"). */
	public String webUrl = "";
	/** The address the content was taken from; empty when it is the app's own. */
	public String orgUrl = "";
	public int currentPage = 1;
	public int pageCount = 1;
	public ShareInfo shareInfo = new ShareInfo();

	public ContentShowInfo(JsonNode root) {
		result = new ActionResult(root.getObject("StatusInfo"));
		detail.content = root.optString("Content");
		title = root.optString("Title");
		webUrl = root.optString("WebUrl");
		orgUrl = root.optString("OrgUrl");
		// Missing page fields default to 1, so a single-page article is page 1 of 1.
		currentPage = root.optInt("CurrentPage", 1);
		pageCount = root.optInt("PageCount", 1);
		// A missing ShareTitle falls back to the title. That is why title is read first.
		shareInfo.title = root.optString("ShareTitle", title);
	}
}
