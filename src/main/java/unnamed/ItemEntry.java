package unnamed;

import java.io.Serializable;

/**
 * One entry (folder) of a content list: opening it lists its children (parent id = id).
 */
public class ItemEntry implements Serializable {

	public String id, imageUrl, title;

	public ItemEntry(JsonNode node) {
		// Tapping the entry makes this the list's parentId.
		id = node.optString("ID");
		imageUrl = node.optString("ImageUrl");
		title = node.optString("Title");
	}
}
