package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status part of a response ("StatusInfo"): success, the server's message, the actions it
 * offers and whether more can be loaded.
 */
public class ActionResult implements Serializable {

	public boolean success;
	/**
	 * message and actions start empty rather than null, so a result built with the default
	 * constructor can still be shown.
	 */
	public String message = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public boolean noMore;

	public ActionResult() {
	}

	public ActionResult(JsonNode node) {
		success = node.optBoolean("Success");
		message = node.optString("Message");
		noMore = node.optBoolean("NoMore");
		for (JsonNode action : node.getList("Actions"))
			actions.add(new ActionItem(action));
	}
}
