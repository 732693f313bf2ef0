package unnamed;

/**
 * The answer to following a member (or withdrawing it): its status, the member's note when it
 * changed, and the actions that follow again (fetchAction) or withdraw (fallbackAction).
 */
public class PersonalCenterResponse {

	public ActionResult status;
	public String data;
	public ActionItem fetchAction;
	public ActionItem fallbackAction;

	public PersonalCenterResponse(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		// Data, FetchAction and FallbackAction are null when the key is absent, so callers can
		// tell missing from present.
		data = root.has("Data") ? root.optString("Data") : null;
		fetchAction = root.has("FetchAction") ? new ActionItem(root.getObject("FetchAction")) : null;
		fallbackAction = root.has("FallbackAction") ? new ActionItem(root.getObject("FallbackAction")) : null;
	}
}
