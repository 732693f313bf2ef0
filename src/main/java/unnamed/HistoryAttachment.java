package unnamed;

import java.io.Serializable;

/**
 * A picture sent with chat messages: its id, where it is, its name and when it was sent.
 */
public class HistoryAttachment implements Serializable {

	public long id;
	public String url;
	public String name;
	public String time;

	public HistoryAttachment(JsonNode node) {
		// Read from the same key as a message's attachmentId, which links the two.
		id = node.optLong("AttachmentID");
		url = node.optString("Url");
		name = node.optString("Name");
		time = node.optString("Time");
	}
}
