package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * One cell of a homepage or category: name, pictures and the action it opens.
 */
public class PersonalCenterEntry implements Serializable {

	public String name;
	public ArrayList<String> images = new ArrayList<String>();
	public ActionItem action;

	public PersonalCenterEntry(JsonNode node) {
		name = node.optString("Name");
		JSONArray array = node.optJSONArray("Images");
		for (int i = 0; array != null && i < array.length(); i++)
			images.add(array.optString(i));
		action = new ActionItem(node.getObject("Action"));
	}
}
