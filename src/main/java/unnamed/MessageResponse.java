package unnamed;

/**
 * The answer to sending a message: the status and the message as stored.
 */
public class MessageResponse {

	public ActionResult status;
	public HistoryMessage entry;

	public MessageResponse(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		// A missing Message still yields an entry, built from an empty node.
		entry = new HistoryMessage(root.getObject("Message"));
	}
}
