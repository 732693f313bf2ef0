package unnamed;

/**
 * The answer to drawing a coupon by its code: the status and the coupon drawn.
 */
public class DrawCouponResult {

	public ActionResult status;
	public Coupon data;

	public DrawCouponResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		// Without a "Coupon" key, data stays null while status is still set.
		if (root.has("Coupon"))
			data = new Coupon(root.getObject("Coupon"));
	}
}
