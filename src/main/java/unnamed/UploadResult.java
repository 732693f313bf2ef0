/*
 * Builds the upload answer from JSON: a failed StatusInfo throws IllegalStateException carrying
 * its Message, otherwise each Pics entry's PicID becomes an UploadedPic.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The answer to a picture upload: the stored pictures' ids.
 */
public class UploadResult {

	public ArrayList<UploadedPic> pics;

	public UploadResult(JsonNode root) {
		if (!new ActionResult(root.getObject("StatusInfo")).success)
			throw new IllegalStateException(root.getObject("StatusInfo").optString("Message"));
		pics = JsonLists.list(root, "Pics", new JsonLists.Maker<UploadedPic>() {
			public UploadedPic make(JsonNode node) {
				return new UploadedPic(node.optLong("PicID"));
			}
		});
	}
}
