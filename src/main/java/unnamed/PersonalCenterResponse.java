package unnamed;

/**
 * The answer to following a member: its status and the member's note when it changed.
 */
public class PersonalCenterResponse {

	public ActionResult status;
	public String data;

	public PersonalCenterResponse(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		data = root.has("Data") ? root.optString("Data") : null;
	}
}
