package unnamed;

/**
 * A payment order from /pay/PayGet: the order string that the payment service takes and the key
 * that its answer must be signed with.
 */
public class PayOrder {

	public ActionResult status;
	public String orderInfo;
	public String verifyKey;

	public PayOrder(JsonNode root) {
		// Status, order string and key are kept as sent; nothing is checked here.
		status = new ActionResult(root.getObject("StatusInfo"));
		orderInfo = root.optString("OrderInfo");
		verifyKey = root.optString("VerifyKey");
	}
}
