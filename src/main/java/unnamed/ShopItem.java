package unnamed;

/**
 * One comment row of a post: who wrote it, when, and what.
 */
public class ShopItem {
	public String userName;
	public String time;
	public String content;

	public ShopItem(JsonNode node) {
		userName = node.optString("UserName");
		time = node.optString("Time");
		content = node.optString("Content");
	}

	@Override
	public String toString() {
		// Two spaces between user and time, content on the next line, e.g. "user  time\ntext".
		return userName + "  " + time + "\n" + content;
	}
}
