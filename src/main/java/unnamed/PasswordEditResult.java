package unnamed;

import org.json.JSONException;

/**
 * The answer to a password change: its status.
 */
public class PasswordEditResult {

	public ActionResult status;

	/**
	 * The raw body is parsed here; a JSONException from parsing passes to the caller.
	 */
	public PasswordEditResult(String body) throws JSONException {
		status = new ActionResult(new JsonNode(body).getObject("StatusInfo"));
	}
}
