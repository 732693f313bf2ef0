package unnamed;

/**
 * A shop's place detail (wslocdetails); detail is null when the server found none.
 */
public class AroundShopResult {

	public ActionResult status;
	public ShopInfo detail;

	public AroundShopResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		// Detail is parsed only on success, even if the server sends one anyway.
		if (status.success)
			detail = new ShopInfo(root.getObject("Detail"));
	}
}
