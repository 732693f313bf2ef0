/*
 * Parses a chat page from a response: status from StatusInfo, messages from Messages, pictures
 * from Attachments and paging from Paging. Each list is built by JsonLists.list with a maker for
 * its element type.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a chat, newest message first, with the pictures its messages carry.
 */
public class HistoryPage implements Serializable {

	public ActionResult status;
	public ArrayList<HistoryMessage> messages;
	public ArrayList<HistoryAttachment> attachments;
	public Paging paging;

	public HistoryPage(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		messages = JsonLists.list(root, "Messages", new JsonLists.Maker<HistoryMessage>() {
			public HistoryMessage make(JsonNode node) {
				return new HistoryMessage(node);
			}
		});
		attachments = JsonLists.list(root, "Attachments", new JsonLists.Maker<HistoryAttachment>() {
			public HistoryAttachment make(JsonNode node) {
				return new HistoryAttachment(node);
			}
		});
		paging = new Paging(root.getObject("Paging"));
	}
}
