package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A category: of a shop home's goods (id; choosing it searches the shop's goods in it), or a
 * shortcut of the user center (its entries, the first of which it opens).
 */
public class ShopCategory implements Serializable {

	public static class Content implements Serializable {
		public ArrayList<PersonalCenterEntry> entries = new ArrayList<PersonalCenterEntry>();
	}

	public long id;
	public String name;
	/**
	 * Never null; with an empty Entries list it holds an empty list.
	 */
	public Content content = new Content();

	public ShopCategory(JsonNode node) {
		id = node.optLong("ID");
		name = node.optString("Name");
		// Entries are read for every category, whichever use it has.
		for (JsonNode entry : node.getList("Entries"))
			content.entries.add(new PersonalCenterEntry(entry));
	}
}
