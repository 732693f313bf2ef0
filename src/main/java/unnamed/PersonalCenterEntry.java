package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One goods entry or cell of a list, grid or homepage: its name or title, pictures, price and
 * the action that a tap opens.
 */
public class PersonalCenterEntry implements Serializable {

	public String name;
	public String title;
	public ArrayList<String> images;
	public PriceInfo price;
	public ActionItem action;

	public PersonalCenterEntry(JsonNode node) {
		name = node.optString("Name");
		title = node.optString("Title");
		images = JsonLists.strings(node, "Images");
		// An empty image list gets one entry, so callers such as bindCell can read images.get(0).
		if (images.isEmpty())
			images.add("");
		// A PriceInfo object wins over a plain Price string; with neither, price stays null.
		if (node.has("PriceInfo"))
			price = new PriceInfo(node.getObject("PriceInfo"));
		else if (node.has("Price"))
			price = new PriceInfo(node.optString("Price"));
		action = new ActionItem(node.getObject("Action"));
	}
}
