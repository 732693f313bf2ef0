package unnamed;

/**
 * Whom a chat is with: the user id and the query ("toUID=...") that sending to them carries.
 */
public class MessageTarget {

	public final String userId;
	public final String query;

	/** From an action's parameters, "&toUID=7&...". */
	public MessageTarget(String actionParam) {
		String id = "";
		// Pairs are split on "&"; if several start with "toUID=", the last one wins.
		for (String pair : actionParam.split("&"))
			if (pair.startsWith("toUID="))
				id = pair.substring(6);
		userId = id;
		query = "toUID=" + id;
	}
}
