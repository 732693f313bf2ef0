/*
 * A missing StatusInfo or Paging yields an empty node, and a missing Messages array yields an
 * empty list, so no field is null after construction.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of recent conversations.
 */
public class LastMessagePage implements Serializable {

	public ActionResult status;
	public ArrayList<LastMessage> messages;
	public Paging paging;

	public LastMessagePage(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		messages = JsonLists.list(root, "Messages", new JsonLists.Maker<LastMessage>() {
			public LastMessage make(JsonNode node) {
				return new LastMessage(node);
			}
		});
		paging = new Paging(root.getObject("Paging"));
	}
}
