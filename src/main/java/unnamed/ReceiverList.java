package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's receiver addresses, as the receiver screen (type 210) shows them.
 */
public class ReceiverList implements Serializable {

	public ActionResult status;
	public ArrayList<ReceiverInfo> items = new ArrayList<ReceiverInfo>();

	public ReceiverList(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		// One ReceiverInfo per entry, in the server's order. An empty Receivers list leaves items
		// empty.
		for (JsonNode node : root.getList("Receivers"))
			items.add(new ReceiverInfo(node));
	}
}
