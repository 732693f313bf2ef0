package unnamed;

/**
 * The orders that a checkout placed (TIDs, comma-separated), whether they must be paid and with
 * which pay types.
 */
public class OrderSubmitResponse {

	public ActionResult result;
	public boolean needPay;
	public String tids;
	public String payTypeList;

	public OrderSubmitResponse(JsonNode root) {
		// StatusInfo is read with getObject, while the other three fields fall back to opt
		// defaults when absent.
		result = new ActionResult(root.getObject("StatusInfo"));
		needPay = root.optBoolean("NeedPay");
		tids = root.optString("TIDs");
		payTypeList = root.optString("PayTypes");
	}
}
