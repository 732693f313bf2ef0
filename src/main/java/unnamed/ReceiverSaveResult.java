package unnamed;

/**
 * The answer to adding a receiver: the status and the new receiver's id.
 */
public class ReceiverSaveResult {

	public ActionResult actionResult;
	public int receiverId;

	public ReceiverSaveResult(JsonNode root) {
		actionResult = new ActionResult(root.getObject("StatusInfo"));
		// This is read even when the status reports failure, so check actionResult first.
		receiverId = root.optInt("ReceiverID");
	}
}
