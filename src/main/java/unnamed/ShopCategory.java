package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A category shortcut of the user center: its name and entries, the first of which it opens.
 */
public class ShopCategory implements Serializable {

	public static class Content implements Serializable {
		public ArrayList<PersonalCenterEntry> entries = new ArrayList<PersonalCenterEntry>();
	}

	public String name;
	public Content content = new Content();

	public ShopCategory(JsonNode node) {
		name = node.optString("Name");
		for (JsonNode entry : node.getList("Entries"))
			content.entries.add(new PersonalCenterEntry(entry));

/**
 * A goods category of a shop home; choosing it searches the shop's goods in it.
 */
public class ShopCategory implements Serializable {

	public long id;
	public String name;

	public ShopCategory(JsonNode node) {
		id = node.optLong("ID");
		name = node.optString("Name");
	}
}
