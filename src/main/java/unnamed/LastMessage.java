package unnamed;

import java.io.Serializable;

/**
 * One recent conversation: the other user (id, name, avatar), the last message, its time and the
 * unread count.
 */
public class LastMessage implements Serializable {

	public long id;
	public String title;
	public String content;
	public String time;
	public String avatarUrl;
	public int unreadCount;

	public LastMessage(JsonNode node) {
		// This is the other user's id; a tap on the row sends it as toUID.
		id = node.optLong("UserID");
		title = node.optString("Title");
		content = node.optString("Content");
		time = node.optString("Time");
		avatarUrl = node.optString("AvatarUrl");
		// A missing count reads as 0.
		unreadCount = node.optInt("UnreadCount");
	}
}
