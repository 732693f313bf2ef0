package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One comment: its author (id, name, avatar, badge), time, text, pictures and whether the
 * signed-in user may delete it.
 */
public class FeedItem implements Serializable {

	public long commentId;
	public long userId;
	public String userName;
	public String avatarUrl;
	public int badgeType;
	public String time;
	public String content;
	public ArrayList<String> images;
	public boolean deletable;
	public int replyCount;

	public FeedItem(JsonNode node) {
		// Each field comes from the JSON key of the same name. Images come from the string list
		// under "Images".
		commentId = node.optLong("CommentID");
		userId = node.optLong("UserID");
		userName = node.optString("UserName");
		avatarUrl = node.optString("AvatarUrl");
		badgeType = node.optInt("BadgeType");
		time = node.optString("Time");
		content = node.optString("Content");
		images = JsonLists.strings(node, "Images");
		deletable = node.optBoolean("Deletable");
		replyCount = node.optInt("ReplyCount");
	}
}
