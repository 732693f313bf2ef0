package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of comments: the status, the comments and the page position.
 */
public class CommentPage implements Serializable {

	public ActionResult status;
	public ArrayList<FeedItem> items;
	public Paging paging;

	public CommentPage(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		// Each node of the Comments list becomes one FeedItem, in the order given.
		items = JsonLists.list(root, "Comments", new JsonLists.Maker<FeedItem>() {
			public FeedItem make(JsonNode node) {
				return new FeedItem(node);
			}
		});
		paging = new Paging(root.getObject("Paging"));
	}
}
