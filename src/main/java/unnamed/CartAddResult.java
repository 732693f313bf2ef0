package unnamed;

/**
 * The answer to adding to the cart: the status and the number of goods now in the cart.
 */
public class CartAddResult {

	public ActionResult status;
	public int count;

	public CartAddResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		// Count is read even when the status reports a failure.
		count = root.optInt("Count");
	}
}
