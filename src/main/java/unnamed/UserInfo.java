package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The signed-in user's center: profile, account entry, category shortcuts and whether the
 * options hide the account entry.
 */
public class UserInfo implements Serializable {

	/** Name, avatar, level and the level progress (0-100). */
	public static class Profile implements Serializable {
		public String name, avatar, level;
		public int progress;
	}

	/** The account panel's entry: a title and its details. */
	public static class Entry implements Serializable {
		public String title, details;
	}

	public static class AccountInfo implements Serializable {
		public Entry entry;
	}

	public ActionResult status;
	/**
	 * Profile and AccountInfo exist before parsing, but accountInfo.entry is created only when the
	 * server sends one.
	 */
	public Profile profile = new Profile();
	public AccountInfo accountInfo = new AccountInfo();
	/**
	 * Kept as the raw string, not parsed to a boolean.
	 */
	public String hideAccount;
	public ArrayList<ShopCategory> categories = new ArrayList<ShopCategory>();

	public UserInfo(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		JsonNode node = root.getObject("Profile");
		profile.name = node.optString("Name");
		profile.avatar = node.optString("Avatar");
		profile.level = node.optString("Level");
		profile.progress = node.optInt("Progress");
		hideAccount = root.optString("HideAccount");
		node = root.getObject("AccountInfo").getObject("Entry");
		// An empty Entry object leaves accountInfo.entry null, so views must check it before use.
		if (node.length() > 0) {
			accountInfo.entry = new Entry();
			accountInfo.entry.title = node.optString("Title");
			accountInfo.entry.details = node.optString("Details");
		}
		// Categories are appended to the list created with this object.
		for (JsonNode category : root.getList("Categories"))
			categories.add(new ShopCategory(category));
	}
}
