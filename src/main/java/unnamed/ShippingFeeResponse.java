package unnamed;

import java.util.ArrayList;

/**
 * The shipping of each shop of a checkout to the receiver's city.
 */
public class ShippingFeeResponse {

	public ActionResult result;
	public ArrayList<ShippingFeeItem> items = new ArrayList<ShippingFeeItem>();

	public ShippingFeeResponse(JsonNode root) {
		result = new ActionResult(root.getObject("StatusInfo"));
		// One item per shop in server order. An empty Items list leaves items empty.
		for (JsonNode item : root.getList("Items"))
			items.add(new ShippingFeeItem(item));
	}
}
