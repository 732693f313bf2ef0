package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the user's orders and the number of pages.
 */
public class MyOrderResult implements Serializable {

	public ActionResult status;
	public int pageCount;
	public ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();

	public MyOrderResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		// A missing PageCount means one page, but a 0 sent by the server is kept as is.
		pageCount = root.optInt("PageCount", 1);
		for (JsonNode order : root.getList("Orders"))
			orders.add(new OrderGroup(order));
	}
}
