/*
 * Holds one chat message parsed from a node. The no-argument constructor gives an empty one whose
 * id stays 0 and whose strings start as empty text, not null.
 */
package unnamed;

import java.io.Serializable;

/**
 * One chat message; id 0 is the "load older" placeholder row.
 */
public class HistoryMessage implements Serializable {

	public long id;
	public boolean self;
	public String pictureUrl = "";
	public String content = "";
	public String time = "";
	public long attachmentId;

	public HistoryMessage() {
	}

	public HistoryMessage(JsonNode node) {
		id = node.optLong("MsgID");
		self = node.optBoolean("Self");
		pictureUrl = node.optString("AvatarUrl");
		content = node.optString("Content");
		time = node.optString("Time");
		attachmentId = node.optLong("AttachmentID");
	}
}
