package unnamed;

import java.io.Serializable;

/**
 * A buy-now order priced again for a receiver and count: the freight, the coupon discount (and
 * the chosen coupon's and bonus's amounts, when the server picked them).
 */
public class SubmitResponse implements Serializable {

	/** The coupons the order can use. */
	public static class Coupons implements Serializable {
		public int count;
		public AmountInfo discount;
		public AmountInfo selected;
	}

	/** The bonus points the order uses. */
	public static class Bonus implements Serializable {
		public AmountInfo selected;
	}

	/** The delivery charge. */
	public static class Freight implements Serializable {
		public AmountInfo fee;
	}

	public ActionResult status;
	public AmountInfo price;
	/**
	 * The nested blocks exist before parsing, so the constructor fills them in place and they are
	 * never null.
	 */
	public Coupons coupons = new Coupons();
	public Bonus bonus = new Bonus();
	public Freight freight = new Freight();

	public SubmitResponse(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		price = new AmountInfo(root.getObject("Price"));
		JsonNode node = root.getObject("Coupons");
		coupons.count = node.optInt("Count");
		coupons.discount = new AmountInfo(node.getObject("Discount"));
		// Null when the server leaves out Selected, so callers must check before reading an
		// amount.
		coupons.selected = selected(node);
		bonus.selected = selected(root.getObject("Bonus"));
		freight.fee = new AmountInfo(root.getObject("Freight"));
	}

	/**
	 * Returns null rather than an empty amount when node has no Selected key.
	 */
	private static AmountInfo selected(JsonNode node) {
		return node.has("Selected") ? new AmountInfo(node.getObject("Selected")) : null;
	}
}
