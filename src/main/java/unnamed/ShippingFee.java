package unnamed;

/**
 * One shop's shipping to the receiver: status (1 priced, 0 or -1 not deliverable), the carrier or
 * reason, and the fee.
 */
public class ShippingFee {

	public int status;
	public String message;
	public AmountInfo feeDetail;

	public ShippingFee(JsonNode node) {
		status = node.optInt("Status");
		message = node.optString("Message");
		// Null when Detail is absent, so callers must check it before use.
		feeDetail = node.has("Detail") ? new AmountInfo(node.getObject("Detail")) : null;
	}
}
