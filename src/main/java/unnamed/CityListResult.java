package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The regions under one parent region; hasChildren is false when the parent has none.
 */
public class CityListResult implements Serializable {

	public ActionResult status;
	public boolean hasChildren;
	public ArrayList<CityInfo> cities;

	public CityListResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		// The cities are parsed whatever the status says.
		cities = JsonLists.list(root, "Cities", CityInfo::new);
		// Set only from the list: an empty list means the region has no children.
		hasChildren = !cities.isEmpty();
	}
}
