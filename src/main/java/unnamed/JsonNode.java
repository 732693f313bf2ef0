package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A parsed JSON response object; getObject gives a child object as a node of its own.
 */
public class JsonNode extends JSONObject {

	public JsonNode(String json) throws JSONException {
		super(json);
	}

	private JsonNode(JSONObject source) throws JSONException {
		// The copy constructor needs the key list; names() is null for an empty object, hence the
		// empty array.
		super(source, source.names() == null ? new String[0] : toNames(source.names()));
	}

	private static String[] toNames(JSONArray names) throws JSONException {
		String[] result = new String[names.length()];
		for (int i = 0; i < result.length; i++)
			result[i] = names.getString(i);
		return result;
	}

	/** The child object under name, or an empty node when there is none. */
	public JsonNode getObject(String name) {
		try {
			JSONObject child = optJSONObject(name);
			// A missing or non-object child gives a new empty node, so callers can read fields
			// without null checks.
			return child == null ? new JsonNode("{}") : new JsonNode(child);
		} catch (JSONException e) {
			// Only the copy or the fixed "{}" can throw here; the error is rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}

	/** The child objects of the array under name, each as a node. */
	public java.util.List<JsonNode> getList(String name) {
		java.util.List<JsonNode> result = new java.util.ArrayList<JsonNode>();
		JSONArray array = optJSONArray(name);
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject child = array.optJSONObject(i);
			// Elements that are not objects are skipped without an error.
			if (child != null) {
				try {
					result.add(new JsonNode(child));
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return result;
	}
}
