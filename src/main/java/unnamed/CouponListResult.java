package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the goods that a coupon can be used on; url is the list's address without paging,
 * which later pages are requested from.
 * One page of the user's coupons, with the paging state when the server sends it.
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
	public ArrayList<Coupon> coupons = new ArrayList<Coupon>();
	public ArrayList<Coupon> moreCoupons = new ArrayList<Coupon>();
	public PageInfo pageInfo;

	/** The page shown and the number of pages. */
	public static class PageInfo implements Serializable {
		public int currentPage;
		public int pageCount;
	}

	public CouponListResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		for (JsonNode node : root.getList("Coupons"))
			coupons.add(new Coupon(node));
		for (JsonNode node : root.getList("MoreCoupons"))
			moreCoupons.add(new Coupon(node));
		if (root.has("PageInfo")) {
			JsonNode page = root.getObject("PageInfo");
			pageInfo = new PageInfo();
			pageInfo.currentPage = page.optInt("CurrentPage");
			pageInfo.pageCount = page.optInt("PageCount");
		}
	}
}
