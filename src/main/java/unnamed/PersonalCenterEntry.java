package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One goods entry of a list: its pictures, title, price and the action that a tap opens.
 */
public class PersonalCenterEntry implements Serializable {

	public ArrayList<String> images = new ArrayList<String>();
	public String title;
	public PriceInfo price;
	public ActionItem action;

	public PersonalCenterEntry(JsonNode node) {
		org.json.JSONArray array = node.optJSONArray("Images");
		for (int i = 0; array != null && i < array.length(); i++)
			images.add(array.optString(i));
		if (images.isEmpty())
			images.add("");
		title = node.optString("Title");
		if (node.has("Price"))
			price = new PriceInfo(node.optString("Price"));
		if (node.has("Action"))
			action = new ActionItem(node.getObject("Action"));
import org.json.JSONArray;

/**
 * One cell of a homepage or category: name, pictures and the action it opens.
 * One goods entry of a list or grid: its name, pictures, price and the action it opens.
 */
public class PersonalCenterEntry implements Serializable {

	public String name;
	public ArrayList<String> images = new ArrayList<String>();
	public ArrayList<String> images;
	public PriceInfo price;
	public ActionItem action;

	public PersonalCenterEntry(JsonNode node) {
		name = node.optString("Name");
		JSONArray array = node.optJSONArray("Images");
		for (int i = 0; array != null && i < array.length(); i++)
			images.add(array.optString(i));
		images = JsonLists.strings(node, "Images");
		price = new PriceInfo(node.getObject("PriceInfo"));
		action = new ActionItem(node.getObject("Action"));
	}
}
