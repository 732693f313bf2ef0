package unnamed;

/**
 * The shipping of one shop of a checkout (receiverId holds the shop's id).
 */
public class ShippingFeeItem {

	public int receiverId;
	public ShippingFee fee;

	public ShippingFeeItem(JsonNode node) {
		receiverId = node.optInt("ReceiverId");
		// Every item gets a ShippingFee, though its feeDetail may be null.
		fee = new ShippingFee(node.getObject("Fee"));
	}
}
