package unnamed;

import java.io.Serializable;

/**
 * An entry of a shop's menu on the item page (all goods, new goods, ...).
 */
public class ShopMenuItem implements Serializable {

	public String title;
	public ActionItem actionItem;

	public ShopMenuItem(JsonNode node) {
		title = node.optString("Title");
		// Every entry carries an ActionItem built from its Action object.
		actionItem = new ActionItem(node.getObject("Action"));
	}
}
