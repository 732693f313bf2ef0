package unnamed;

/**
 * What a shake brought: its status and the item.
 */
public class ShakeResult {

	public ActionResult status;
	public ItemData item;

	public ShakeResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		// Without Item the field stays null, and the detector treats that as an error.
		if (root.has("Item"))
			item = new ItemData(root.getObject("Item"));
	}
}
