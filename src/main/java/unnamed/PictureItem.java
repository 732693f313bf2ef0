package unnamed;

import java.io.Serializable;

/**
 * One favouriter of an item, shown by avatar in the item's favourites preview.
 */
public class PictureItem implements Serializable {

	public String picUrl;
	public long userId;
	public long itemId;

	public PictureItem(JsonNode node) {
		// Each field is read as optional, so an incomplete entry still builds.
		picUrl = node.optString("PicUrl");
		userId = node.optLong("UserID");
		itemId = node.optLong("ItemID");
	}
}
