package unnamed;

import org.json.JSONException;

/**
 * The answer to a password login or a user name change: its status and the login string.
 */
public class LoginResponse {

	public ActionResult status;
	public String loginString;

	/**
	 * Throws JSONException when the body is not a JSON object.
	 */
	public LoginResponse(String body) throws JSONException {
		JsonNode root = new JsonNode(body);
		status = new ActionResult(root.getObject("StatusInfo"));
		// A missing LoginStr reads as "".
		loginString = root.optString("LoginStr");
	}
}
