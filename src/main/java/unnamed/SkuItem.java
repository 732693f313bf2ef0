package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One sellable combination of an item's options: its id, stock and price.
 */
public class SkuItem implements Serializable {

	public long skuId;
	public int stock;
	public String price;

	public SkuItem(JSONObject node) {
		skuId = node.optLong("SkuID");
		stock = node.optInt("Stock");
		// A missing Price reads as "0". A missing SkuID or Stock reads as 0.
		price = node.optString("Price", "0");
	}
}
