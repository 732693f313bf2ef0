package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A checkout of cart lines (WsOrderCartConfirm): its cart id and identity, the user's default
 * receiver (receiverAddress null when none), its shops, and the link of its action.
 */
public class OrderCartResult implements Serializable {

	public ActionResult status;
	public String cartId;
	public String orderIdentity;
	public boolean hasReceiver;
	public String receiverAddress;
	public String receiverName;
	public String receiverPhone;
	public long receiverId;
	public int receiverCityId;
	public String actionLink;
	public ArrayList<OrderCartShop> shops = new ArrayList<OrderCartShop>();

	public OrderCartResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		cartId = root.optString("CartID");
		orderIdentity = root.optString("OrderIdentity");
		hasReceiver = root.optBoolean("HasReceiver");
		JsonNode receiver = root.getObject("Receiver");
		if (receiver.has("ID")) {
			receiverId = receiver.optLong("ID");
			receiverName = receiver.optString("Name");
			receiverAddress = receiver.optString("Address");
			receiverPhone = receiver.optString("Mobile");
			receiverCityId = receiver.optInt("CityID");
		}
		actionLink = root.optString("ActionLink");
		for (JsonNode shop : root.getList("Shops"))
			shops.add(new OrderCartShop(shop));
	}
}
