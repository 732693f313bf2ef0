package unnamed;

import java.io.Serializable;

/**
 * The detail part of a list item: its place on the map.
 */
public class ItemDetail implements Serializable {

	public MapItem mapItem;

	public ItemDetail(JsonNode node) {
		// A missing MapItem still yields a MapItem, with every field empty.
		mapItem = new MapItem(node.getObject("MapItem"));
	}
}
