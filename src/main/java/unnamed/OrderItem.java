package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One line of an order: the goods, its price and quantity, and what can be done with it. A line
 * with no orderId is the order's price summary.
 */
public class OrderItem implements Serializable {

	public String orderId;
	public long itemId;
	public String imageUrl;
	public String title;
	public String subtitle;
	public String badgeText;
	public AmountInfo price;
	public int quantity;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public OrderItem(JsonNode node) {
		// A missing OrderID gives null instead of a default text, so null is what marks the
		// summary line. Every other field falls back to its default.
		orderId = node.has("OrderID") ? node.optString("OrderID") : null;
		itemId = node.optLong("ItemID");
		imageUrl = node.optString("ImageUrl");
		title = node.optString("Title");
		subtitle = node.optString("Subtitle");
		badgeText = node.optString("Badge");
		price = new AmountInfo(node.getObject("Price"));
		quantity = node.optInt("Quantity");
		for (JsonNode action : node.getList("Actions"))
			actions.add(new ActionItem(action));
	}
}
