package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a content list: picture, title, summary, its actions and its detail (map place).
 */
public class ItemData implements Serializable {

	public String imageUrl, title, summary;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public ItemDetail detail;

	public ItemData(JsonNode node) {
		imageUrl = node.optString("ImageUrl");
		title = node.optString("Title");
		summary = node.optString("Summary");
		// Entries of Actions that are not objects are skipped.
		for (JsonNode action : node.getList("Actions"))
			actions.add(new ActionItem(action));
		// getObject gives an empty node when Detail is missing, so detail is never null.
		detail = new ItemDetail(node.getObject("Detail"));
	}
}
