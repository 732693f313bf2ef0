package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One goods entry of a list or grid: its name, pictures, price and the action it opens.
 */
public class PersonalCenterEntry implements Serializable {

	public String name;
	public ArrayList<String> images;
	public PriceInfo price;
	public ActionItem action;

	public PersonalCenterEntry(JsonNode node) {
		name = node.optString("Name");
		images = JsonLists.strings(node, "Images");
		price = new PriceInfo(node.getObject("PriceInfo"));
		action = new ActionItem(node.getObject("Action"));
	}
}
