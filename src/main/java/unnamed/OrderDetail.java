/*
 * Builds an order's detail from a JSON root: status and title, the item lines, two sets of display
 * amounts and the actions. The summary is appended as one more OrderItem after the real lines, so
 * it is always the last entry of items.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order's detail: its lines, then a summary line, the amounts paid and the page's actions.
 */
public class OrderDetail implements Serializable {

	/** Amounts as display texts. */
	public static class Amounts implements Serializable {
		public String total;
		public String discount;
		public String shippingFee;

		Amounts(JsonNode node) {
			total = node.optString("Total");
			discount = node.optString("Discount");
			shippingFee = node.optString("ShippingFee");
		}
	}

	public ActionResult status;
	public String title;
	public ArrayList<OrderItem> items = new ArrayList<OrderItem>();
	public Amounts paymentInfo;
	public Amounts priceInfo;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public OrderDetail(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		title = root.optString("Title");
		for (JsonNode item : root.getList("Items"))
			items.add(new OrderItem(item));
		paymentInfo = new Amounts(root.getObject("Payment"));
		priceInfo = new Amounts(root.getObject("Price"));
		// With no items the summary is skipped, so the list stays empty.
		if (!items.isEmpty())
			items.add(new OrderItem(root.getObject("Summary")));
		for (JsonNode action : root.getList("Actions"))
			actions.add(new ActionItem(action));
	}
}
