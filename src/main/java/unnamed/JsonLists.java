package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Reads the plain lists of a response node: strings, and child objects turned into models.
 */
public final class JsonLists {

	/** Makes one model from one child node. */
	public interface Maker<T> {
		T make(JsonNode node);
	}

	private JsonLists() {
	}

	public static ArrayList<String> strings(JsonNode node, String name) {
		ArrayList<String> result = new ArrayList<String>();
		JSONArray array = node.optJSONArray(name);
		// A missing or non-array field gives an empty list, never null.
		for (int i = 0; array != null && i < array.length(); i++)
			result.add(array.optString(i));
		return result;
	}

	public static <T> ArrayList<T> list(JsonNode node, String name, Maker<T> maker) {
		ArrayList<T> result = new ArrayList<T>();
		// getList skips elements that are not objects, so the result can be shorter than the
		// array.
		for (JsonNode child : node.getList(name))
			result.add(maker.make(child));
		return result;
	}
}
