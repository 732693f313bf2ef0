package unnamed;

/**
 * The answer to adding or removing a favourite: the status and the favouriter's entry.
 */
public class FavoriteResult {

	public ActionResult status;
	public PictureItem entry;

	public FavoriteResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		// Entry is parsed even when the status reports failure.
		entry = new PictureItem(root.getObject("Entry"));
	}
}
