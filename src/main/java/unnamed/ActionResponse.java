package unnamed;

import java.util.ArrayList;

/**
 * The answer of /action/Catalog: its status and the catalog's choices.
 */
public class ActionResponse {

	public ActionResult status;
	public ArrayList<CatalogOption> options = new ArrayList<CatalogOption>();

	public ActionResponse(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		// Options keep the order the server sent them in.
		for (JsonNode option : root.getList("Options"))
			options.add(new CatalogOption(option));
	}
}
