/*
 * Reads one shop's cart block from JSON, turning each entry of its Lines list into a CartItem.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The lines of one shop in the cart.
 */
public class CartGroup implements Serializable {

	public int id;
	public String label;
	public String note;
	public ArrayList<CartItem> items = new ArrayList<CartItem>();

	public CartGroup(JsonNode node) {
		id = node.optInt("ShopID");
		label = node.optString("Shop");
		note = node.optString("Note");
		for (JsonNode line : node.getList("Lines")) {
			CartItem item = new CartItem(line);
			// Each line is stamped with the shop's ShopID as its groupId.
			item.groupId = id;
			items.add(item);
		}
	}
}
