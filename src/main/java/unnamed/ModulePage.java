package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page: its status, its HTML (shown in a WebView when not empty) or else its blocks
 * (actions drawn on a panel with the page's background colour and image).
 */
public class ModulePage implements Serializable {

	public ActionResult result;
	public String title;
	public String html;
	public int backgroundColor;
	public String backgroundImage;
	public ArrayList<ActionItem> blocks = new ArrayList<ActionItem>();

	public ModulePage(JsonNode root) {
		result = new ActionResult(root.getObject("StatusInfo"));
		title = root.optString("Title");
		html = root.optString("Html");
		// Read as a long and cast, so ARGB values above Integer.MAX_VALUE wrap to negative ints,
		// e.g. 0xFFFFFFFF becomes -1.
		backgroundColor = (int) root.optLong("BackgroundColor");
		backgroundImage = root.optString("BackgroundImage");
		for (JsonNode block : root.getList("Blocks"))
			blocks.add(new ActionItem(block));
	}
}
