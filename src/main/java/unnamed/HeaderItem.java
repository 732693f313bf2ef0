package unnamed;

/**
 * The placeholder row that ends an item list while its next page loads.
 */
public class HeaderItem extends ItemData {

	public HeaderItem(JsonNode node) {
		// Parsed exactly as an ItemData; only its class marks the row.
		super(node);
	}
}
