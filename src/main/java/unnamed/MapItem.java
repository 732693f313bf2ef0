package unnamed;

import java.io.Serializable;

/**
 * A place on the map: coordinates in decimal degrees ("" when unknown) and what its card shows.
 */
public class MapItem implements Serializable {

	public String latitude, longitude, title, name, address, price, phone, imageUrl;

	public MapItem(JsonNode node) {
		// Coordinates stay strings; a missing one gives "" rather than 0.
		latitude = node.optString("Latitude");
		longitude = node.optString("Longitude");
		title = node.optString("Title");
		name = node.optString("Name");
		address = node.optString("Address");
		price = node.optString("Price");
		phone = node.optString("Phone");
		imageUrl = node.optString("ImageUrl");
	}
}
