package unnamed;

/**
 * The cart summary: status and the number of items in the cart.
 */
public class CartCountResult {

	public ActionResult header;
	public int count;

	public CartCountResult(JsonNode root) {
		header = new ActionResult(root.getObject("StatusInfo"));
		// Count is read even when the header reports a failure.
		count = root.optInt("Count");
	}
}
