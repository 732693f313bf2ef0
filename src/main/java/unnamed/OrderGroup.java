/*
 * Parses one order of the order list from JSON, turning its lines and actions into OrderItem and
 * ActionItem objects.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order in the order list: its shop, state, total, lines and the actions it offers.
 */
public class OrderGroup implements Serializable {

	public long id;
	public String title;
	public String shopName;
	public AmountInfo price;
	public int count;
	public long userId;
	public ArrayList<OrderItem> orderItems = new ArrayList<OrderItem>();
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public OrderGroup(JsonNode node) {
		id = node.optLong("TID");
		title = node.optString("Title");
		shopName = node.optString("Shop");
		price = new AmountInfo(node.getObject("Price"));
		// userId holds the seller's UID from SellerUID.
		userId = node.optLong("SellerUID");
		for (JsonNode item : node.getList("Items"))
			orderItems.add(new OrderItem(item));
		// count is the number of parsed lines, not a quantity field read from the JSON.
		count = orderItems.size();
		for (JsonNode action : node.getList("Actions"))
			actions.add(new ActionItem(action));
	}
}
