package unnamed;

/**
 * The placeholder row that ends an entry list while its next page loads.
 */
public class FooterItem extends ItemEntry {

	public FooterItem(JsonNode node) {
		// Adds nothing to ItemEntry; the subclass alone marks the row as the footer.
		super(node);
	}
}
