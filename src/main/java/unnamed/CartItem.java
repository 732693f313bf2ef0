package unnamed;

import java.io.Serializable;

/**
 * One row of a cart: in the shop cart a product line (info set) or a shop header (info null); in
 * the checkout a goods line, or a shop's remark row when name is set.
 */
public class CartItem implements Serializable {

	public int id;
	public long itemId;
	public long skuId;
	public boolean checked;
	/** The line's quantity, shown in the row's editable field. */
	public int discount;
	public String title = "";
	/** The unit price as text. */
	public String hours = "";
	public String imageUrl = "";
	public String label = "";
	public CartItemInfo info;
	public int groupId;
	public String groupNote = "";
	public String name;
	public double price;
	public int quantity;
	public String specification = "";
	public AmountInfo extra;
	public boolean grouped;
	public int tagFlag;
	public int discountFlag;
	public String tagText = "";
	public String discountText = "";

	/**
	 * For rows built by hand, such as shop headers, which leave info null.
	 */
	public CartItem() {
	}

	/** A shop cart line. */
	public CartItem(JsonNode node) {
		id = node.optInt("LineID");
		itemId = node.optLong("ItemID");
		skuId = node.optLong("SkuID");
		title = node.optString("Title");
		imageUrl = node.optString("ImageUrl");
		// A missing price gives 0.
		price = node.optDouble("Price", 0);
		// Two decimals, for example 12.5 gives "12.50".
		hours = String.format("%.2f", price);
		// The quantity goes into discount, which the row shows.
		discount = node.optInt("Quantity");
		// info is always set for a parsed line, which marks it as a product line.
		info = new CartItemInfo(node.optString("Spec"));
	}
}
