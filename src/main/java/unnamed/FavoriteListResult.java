/*
 * Builds a favourites page from a parsed response: status from StatusInfo, one PersonalCenterEntry
 * per Items node in response order, and paging from Page.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the user's favourite goods.
 */
public class FavoriteListResult implements Serializable {

	public ActionResult status;
	public ArrayList<PersonalCenterEntry> items = new ArrayList<PersonalCenterEntry>();
	public PageInfo page;

	public FavoriteListResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		for (JsonNode node : root.getList("Items"))
			items.add(new PersonalCenterEntry(node));
		page = new PageInfo(root.getObject("Page"));
	}
}
