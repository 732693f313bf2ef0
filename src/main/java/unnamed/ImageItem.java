package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A server form's field definition: its name (the posted parameter), label, kind, value, the
 * catalog its choices come from and, for a cascading choice, the field it follows.
 */
public class ImageItem implements Serializable {

	/**
	 * Values of the "Type" key.
	 */
	public static final int TEXT = 1;
	public static final int PHOTO = 2;
	public static final int FILE = 3;
	public static final int TAGS = 4;
	public static final int CHOICE = 5;
	public static final int IMAGE = 6;

	public String name;
	public String title;
	public int type;
	public String value;
	public String catalogId;
	public String sourceId;
	/** The name of the choice field whose selection reloads this field's choices, or "". */
	public String parentName;
	public ArrayList<CatalogOption> options = new ArrayList<CatalogOption>();

	public ImageItem(JsonNode node) {
		name = node.optString("Name");
		title = node.optString("Title");
		// A field without a type is treated as TEXT.
		type = node.optInt("Type", TEXT);
		value = node.optString("Value");
		catalogId = node.optString("CatalogID");
		sourceId = node.optString("SourceID");
		// Empty when the field follows no other choice.
		parentName = node.optString("ParentName");
		// Options keep the server's order.
		for (JsonNode option : node.getList("Options"))
			options.add(new CatalogOption(option));
	}
}
