package unnamed;

/**
 * The user's order counts for the five order filters of the user center.
 */
public class OrderCountResponse {

	public ActionResult status;
	/**
	 * The five counts follow the user center's filters in order, first to fifth.
	 */
	public int firstCount, secondCount, thirdCount, fourthCount, fifthCount;

	public OrderCountResponse(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		firstCount = root.optInt("FirstCount");
		secondCount = root.optInt("SecondCount");
		thirdCount = root.optInt("ThirdCount");
		fourthCount = root.optInt("FourthCount");
		fifthCount = root.optInt("FifthCount");
	}
}
