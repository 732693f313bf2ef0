package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the user's coupons (coupons, moreCoupons, pageInfo), or of the goods that a coupon
 * can be used on (items, page; url is the list's address without paging, which later pages are
 * requested from).
 */
public class CouponListResult implements Serializable {

	/** The page shown and the number of pages. */
	public static class Paging implements Serializable {
		public int currentPage;
		public int pageCount;
	}

	public ActionResult status;
	public ArrayList<Coupon> coupons = new ArrayList<Coupon>();
	public ArrayList<Coupon> moreCoupons = new ArrayList<Coupon>();
	public Paging pageInfo;
	public ArrayList<PersonalCenterEntry> items = new ArrayList<PersonalCenterEntry>();
	public PageInfo page;
	public String url;

	public CouponListResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		// The lists start empty and only grow here, so a list with no entries leaves them empty.
		for (JsonNode node : root.getList("Coupons"))
			coupons.add(new Coupon(node));
		for (JsonNode node : root.getList("MoreCoupons"))
			moreCoupons.add(new Coupon(node));
		// pageInfo and page stay null when their node is absent, so readers must check.
		if (root.has("PageInfo")) {
			JsonNode node = root.getObject("PageInfo");
			pageInfo = new Paging();
			pageInfo.currentPage = node.optInt("CurrentPage");
			pageInfo.pageCount = node.optInt("PageCount");
		}
		for (JsonNode node : root.getList("Items"))
			items.add(new PersonalCenterEntry(node));
		if (root.has("Page"))
			page = new PageInfo(root.getObject("Page"));
	}

	public CouponListResult(JsonNode root, String url) {
		// Parses first, then records the address. With the one-argument constructor, url stays
		// null.
		this(root);
		this.url = url;
	}
}
