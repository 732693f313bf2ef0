package unnamed;

import java.io.Serializable;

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
