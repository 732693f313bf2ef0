package unnamed;

import org.json.JSONException;

/**
 * The answer to the new-content check: its status, how many items are new, the newest id, the
 * text to show and what it opens.
 */
public class NewCheckResult {

	public ActionResult status;
	public String content, lastId;
	public int newCount, zhuiType, zhuiId;

	public NewCheckResult(String body) throws JSONException {
		// Unlike the other results, this one parses the raw body itself, so the declared
		// JSONException comes from here.
		JsonNode root = new JsonNode(body);
		status = new ActionResult(root.getObject("StatusInfo"));
		content = root.optString("Content");
		lastId = root.optString("LastID");
		newCount = root.optInt("NewCount");
		zhuiType = root.optInt("ZhuiType");
		zhuiId = root.optInt("ZhuiID");
	}
}
