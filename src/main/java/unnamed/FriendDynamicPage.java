/*
 * Parses one feed page: status from StatusInfo, one FriendDynamicItem per Items node built through
 * a JsonLists maker, and paging from Paging.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the friends' feed.
 */
public class FriendDynamicPage implements Serializable {

	public ActionResult status;
	public ArrayList<FriendDynamicItem> items;
	public Paging pageInfo;

	public FriendDynamicPage(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		items = JsonLists.list(root, "Items", new JsonLists.Maker<FriendDynamicItem>() {
			public FriendDynamicItem make(JsonNode node) {
				return new FriendDynamicItem(node);
			}
		});
		pageInfo = new Paging(root.getObject("Paging"));
	}
}
