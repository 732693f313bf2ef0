package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A server form or action list: its status, title, actions, form fields and display type.
 */
public class ActionGroup implements Serializable {

	public ActionResult status;
	public String title;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public ArrayList<ImageItem> fields = new ArrayList<ImageItem>();
	public int displayType;

	public ActionGroup(JsonNode root) {
		// Callers check the status's success flag before they use the actions.
		status = new ActionResult(root.getObject("StatusInfo"));
		title = root.optString("Title");
		displayType = root.optInt("DisplayType");
		// Actions and fields keep the order the server sent them in.
		for (JsonNode action : root.getList("Actions"))
			actions.add(new ActionItem(action));
		for (JsonNode field : root.getList("Fields"))
			fields.add(new ImageItem(field));
	}
}
