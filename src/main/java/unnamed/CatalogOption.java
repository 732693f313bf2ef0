package unnamed;

import java.io.Serializable;

/**
 * One choice of a catalog (a spinner or tag field): the label shown and the value sent.
 */
public class CatalogOption implements Serializable {

	public String label;
	public String value;

	/**
	 * Only the label and the value of the option node are kept.
	 */
	public CatalogOption(JsonNode node) {
		label = node.optString("Label");
		value = node.optString("Value");
	}
}
