package unnamed;

import java.io.Serializable;

/**
 * A shop's place: name, logo, opening hours, address, phone, discount mark, summary, remark and
 * the page that describes it.
 */
public class ShopInfo implements Serializable {

	public int id;
	public String name;
	public String iconUrl;
	public String hours;
	public String address;
	public String phone;
	public int discountType;
	public String summary;
	public String remark;
	public String detailUrl;
	/** The seller's user id (whom an order of the shop is paid to and who can be contacted). */
	public long sellerUid;

	public ShopInfo(JsonNode node) {
		// The shop's own id. It is separate from sellerUid.
		id = node.optInt("ID");
		name = node.optString("Name");
		iconUrl = node.optString("IconUrl");
		hours = node.optString("Hours");
		address = node.optString("Address");
		phone = node.optString("Phone");
		discountType = node.optInt("DiscountType");
		summary = node.optString("Summary");
		remark = node.optString("Remark");
		detailUrl = node.optString("DetailUrl");
		// Read as a long, unlike the int shop id, so user ids beyond int range are kept.
		sellerUid = node.optLong("SellerUID");
	}
}
