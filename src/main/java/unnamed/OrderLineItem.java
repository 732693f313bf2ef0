package unnamed;

import java.io.Serializable;

/**
 * A coupon that an order can use: its kind (state: 0 none, 1 off above a threshold, 3 cash), its
 * value and threshold, whether it is chosen (selected by the server, checked by the user) and
 * whether it can be used (quantity above 0).
 */
public class OrderLineItem implements Serializable {

	public int id;
	public int state;
	public boolean selected;
	public boolean checked;
	public int quantity;
	public AmountInfo amount;
	public AmountInfo threshold;

	public OrderLineItem(JsonNode node) {
		// A missing ID gives -1, the same value that means no coupon at submission.
		id = node.optInt("ID", -1);
		state = node.optInt("State");
		selected = node.optBoolean("Selected");
		// checked starts as the server's choice and can then follow the user.
		checked = selected;
		// Without the field a coupon counts as usable.
		quantity = node.optInt("Quantity", 1);
		amount = new AmountInfo(node.getObject("Amount"));
		threshold = new AmountInfo(node.getObject("Threshold"));
	}
}
