package unnamed;

import java.io.Serializable;

/**
 * The goods of a buy-now order: which item and sku from which seller, its unit price, the count
 * and the most that can be bought.
 */
public class OrderBuyItem implements Serializable {

	public long itemId;
	public long skuId;
	public int sellerId;
	public String title;
	public String spec;
	public String imageUrl;
	public AmountInfo price;
	public int count;
	public int maxCount;

	public OrderBuyItem(JsonNode node) {
		itemId = node.optLong("ItemID");
		skuId = node.optLong("SkuID");
		sellerId = node.optInt("SellerID");
		title = node.optString("Title");
		spec = node.optString("Spec");
		imageUrl = node.optString("ImageUrl");
		price = new AmountInfo(node.getObject("Price"));
		// When missing, both default to 1: one item is bought, and one is also the most allowed.
		count = node.optInt("Count", 1);
		maxCount = node.optInt("MaxCount", 1);
	}
}
