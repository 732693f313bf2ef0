package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A checkout of cart lines (WsOrderCartConfirm): its cart id and identity, the user's default
 * receiver, its shops, and the link of its action.
 */
public class OrderCartResult implements Serializable {

	public ActionResult status;
	public String cartId;
	public String orderIdentity;
	public boolean hasReceiver;
	/** The default receiver, or null. */
	public ReceiverInfo receiver;
	/** The chosen receiver's address, null until one is chosen. */
	public String receiverAddress;
	public String actionLink;
	public ArrayList<OrderCartShop> shops = new ArrayList<OrderCartShop>();

	public OrderCartResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		cartId = root.optString("CartID");
		orderIdentity = root.optString("OrderIdentity");
		// hasReceiver is taken from the server as sent and not derived from Receiver, so the two
		// can disagree.
		hasReceiver = root.optBoolean("HasReceiver");
		// A receiver is built only when the Receiver object has an ID; otherwise it stays null.
		if (root.getObject("Receiver").has("ID"))
			receiver = new ReceiverInfo(root.getObject("Receiver"));
		// receiverAddress is not read from the response; it stays null here.
		actionLink = root.optString("ActionLink");
		for (JsonNode shop : root.getList("Shops"))
			shops.add(new OrderCartShop(shop));
	}
}
