/*
 * Parses the shop cart answer: its status and one CartGroup per shop group.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The shop cart: its lines grouped by shop.
 */
public class ShopCartResult implements Serializable {

	public ActionResult status;
	public ArrayList<CartGroup> groups = new ArrayList<CartGroup>();

	public ShopCartResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		// Groups keep the server's order, and an empty list leaves groups empty.
		for (JsonNode group : root.getList("Groups"))
			groups.add(new CartGroup(group));
	}
}
