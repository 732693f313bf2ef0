package unnamed;

import java.io.Serializable;

/**
 * One coupon of the user: its log id, what it is worth, its state (a sent one waits to be
 * accepted or rejected) and the action its row opens.
 */
public class Coupon implements Serializable {

	public int logId;
	public String title = "";
	public String amount = "";
	public String code = "";
	public String state = "";
	public boolean pending;
	public ActionItem action;

	public Coupon(JsonNode node) {
		logId = node.optInt("LogID");
		title = node.optString("Title");
		amount = node.optString("Amount");
		code = node.optString("Code");
		state = node.optString("State");
		// A missing Pending reads as false, which hides the accept and reject buttons.
		pending = node.optBoolean("Pending");
		// Without an Action node, action stays null.
		if (node.has("Action"))
			action = new ActionItem(node.getObject("Action"));
	}
}
