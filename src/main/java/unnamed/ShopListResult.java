package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of nearby shops (WsShopLocList), with the extra text the screen shows.
 */
public class ShopListResult implements Serializable {

	public ActionResult status;
	public Paging paging;
	public ArrayList<ShopInfo> shops;
	public String extra;
	/** The districts that the list can be narrowed to (the first: all of them). */
	public ArrayList<CityInfo> districts;

	public ShopListResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		paging = new Paging(root.getObject("Paging"));
		// Only this page of shops; paging places it among the pages.
		shops = JsonLists.list(root, "Shops", ShopInfo::new);
		// Free text that the screen shows as given.
		extra = root.optString("Extra");
		districts = JsonLists.list(root, "Districts", CityInfo::new);
	}
}
