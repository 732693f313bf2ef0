package unnamed;

import java.io.Serializable;

/**
 * One step of a parcel's journey: when ("yyyy-MM-dd HH:mm:ss"), what happened, and the day label
 * the list shows above it.
 */
public class LogisticEntry implements Serializable {

	public String time;
	public String description;
	/**
	 * Not read from the response; it starts empty.
	 */
	public String label = "";

	public LogisticEntry(JsonNode node) {
		time = node.optString("Time");
		description = node.optString("Text");
	}
}
