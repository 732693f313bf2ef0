package unnamed;

import java.io.Serializable;

/**
 * An amount as the server sends it: its number (value) and the text that shows it (name).
 */
public class AmountInfo implements Serializable {

	public String value;
	public String name;

	public AmountInfo(JsonNode node) {
		// Without Text the amount shows its value, and without either field it shows "0".
		value = node.optString("Value", "0");
		name = node.optString("Text", value);
	}

	public String format() {
		return name;
	}

	public String getDisplayText() {
		return name;
	}

	public String getText() {
		return name;
	}
}
