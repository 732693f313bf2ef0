package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The shop home (wsindex): the shop's name, its banners, its goods categories and the first page
 * of its goods.
 */
public class ShopHomeResponse implements Serializable {

	public ActionResult result;
	public String shopName;
	public ArrayList<PersonalCenterEntry> banners;
	public ArrayList<ShopCategory> categories;
	public ArrayList<PersonalCenterEntry> items;
	public Paging paging;

	public ShopHomeResponse(JsonNode root) {
		// The status is parsed first. The other fields are filled even when it reports failure.
		result = new ActionResult(root.getObject("StatusInfo"));
		shopName = root.optString("ShopName");
		banners = JsonLists.list(root, "Banners", PersonalCenterEntry::new);
		categories = JsonLists.list(root, "Categories", ShopCategory::new);
		items = JsonLists.list(root, "Items", PersonalCenterEntry::new);
		// Only the first page of goods; paging tells where it stands.
		paging = new Paging(root.getObject("Paging"));
	}
}
