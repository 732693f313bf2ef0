package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the goods that a coupon can be used on; url is the list's address without paging,
 * which later pages are requested from.
 */
public class CouponListResult implements Serializable {

	public ActionResult status;
	public ArrayList<PersonalCenterEntry> items = new ArrayList<PersonalCenterEntry>();
	public PageInfo page;
	public String url;

	public CouponListResult(JsonNode root, String url) {
		this.url = url;
		status = new ActionResult(root.getObject("StatusInfo"));
		for (JsonNode node : root.getList("Items"))
			items.add(new PersonalCenterEntry(node));
		if (root.has("Page"))
			page = new PageInfo(root.getObject("Page"));
	}
}
