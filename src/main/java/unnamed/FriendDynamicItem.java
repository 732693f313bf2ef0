package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the friends' feed: who did what and when, with pictures; type 4 shares another
 * entry (innerItem), whose content is null when it is gone.
 */
public class FriendDynamicItem implements Serializable {

	public int type;
	public String name;
	public String avatarUrl;
	public String time;
	public String content;
	public int count;
	public ArrayList<String> images;
	public FriendDynamicItem innerItem;

	public FriendDynamicItem(JsonNode node) {
		type = node.optInt("Type");
		name = node.optString("Name");
		avatarUrl = node.optString("AvatarUrl");
		time = node.optString("Time");
		// Null only when the key is absent, so a missing content differs from an empty one.
		content = node.has("Content") ? node.optString("Content") : null;
		count = node.optInt("Count");
		images = JsonLists.strings(node, "Images");
		// Only type 4 gets an inner entry, parsed the same way; other types leave innerItem null.
		if (type == 4)
			innerItem = new FriendDynamicItem(node.getObject("Inner"));
	}
}
