package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One shop's part of a checkout: its goods lines, its shipping (label and fee text, until a
 * receiver's city prices it) and the coupons it can use.
 */
public class OrderCartShop implements Serializable {

	public int id;
	public String name;
	public double goodsTotal;
	public String shippingCode;
	public String shippingText;
	public ArrayList<CartItem> lines = new ArrayList<CartItem>();
	public ArrayList<OrderLineItem> coupons = new ArrayList<OrderLineItem>();

	public OrderCartShop(JsonNode node) {
		id = node.optInt("ShopID");
		name = node.optString("Shop");
		shippingCode = node.optString("ShippingCode");
		shippingText = node.optString("ShippingText");
		for (JsonNode line : node.getList("Lines")) {
			CartItem item = new CartItem();
			item.title = line.optString("Title");
			item.quantity = line.optInt("Quantity");
			item.specification = line.optString("Spec");
			// A missing price counts as 0 and adds nothing to goodsTotal.
			item.price = line.optDouble("Price", 0);
			item.extra = new AmountInfo(line.getObject("Amount"));
			item.tagText = line.optString("Tag");
			// tagFlag is the tag text's length, so 0 means no tag.
			item.tagFlag = item.tagText.length();
			lines.add(item);
			// Sums price × quantity over all lines, e.g. 12.5 × 2 plus 3 × 1 gives 28. Amount
			// plays no part.
			goodsTotal += item.price * item.quantity;
		}
		for (JsonNode coupon : node.getList("Coupons"))
			coupons.add(new OrderLineItem(coupon));
	}
}
