package unnamed;

import java.io.Serializable;

/**
 * The answer to a phone-code login: its status and the user now signed in.
 */
public class PhoneLoginResponse {

	/** A signed-in user: id, name, phone and the login string that requests carry. */
	public static class User implements Serializable {
		public String id, name, phone, loginString;
	}

	public ActionResult status;
	public User user;

	public PhoneLoginResponse(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		JsonNode node = root.getObject("User");
		// An empty User object leaves user null, even with a successful status, and the runnable
		// then stores that null as loginUser.
		if (node.length() > 0) {
			user = new User();
			user.id = node.optString("ID");
			user.name = node.optString("Name");
			user.phone = node.optString("Phone");
			user.loginString = node.optString("LoginStr");
		}
	}
}
