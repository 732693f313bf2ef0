/*
 * Parses one page of a shop's goods search: the status, the goods as entries and the paging block.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of a shop's goods search (WsSearchItems).
 */
public class SearchResult {

	public ActionResult result;
	public ArrayList<PersonalCenterEntry> items;
	public Paging paging;

	public SearchResult(JsonNode root) {
		result = new ActionResult(root.getObject("StatusInfo"));
		// Each element of "Items" becomes one PersonalCenterEntry.
		items = JsonLists.list(root, "Items", PersonalCenterEntry::new);
		paging = new Paging(root.getObject("Paging"));
	}
}
