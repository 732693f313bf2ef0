package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a content list: its status, the style it is shown in, the tabs, and its items or
 * entries.
 */
public class ListData implements Serializable {

	/**
	 * Codes of the Style field; a missing Style reads as 0, STYLE_LIST.
	 */
	public static final int STYLE_LIST = 0, STYLE_GRID = 1, STYLE_IMAGE_TEXT = 2, STYLE_MAP = 3, STYLE_GOOGLE_MAP = 4, STYLE_SHAKE = 5, STYLE_WEATHER = 6;

	public ActionResult result;
	public int style;
	public String title;
	public PageInfo page;
	public ArrayList<ActionItem> tabs = new ArrayList<ActionItem>();
	public ArrayList<ItemData> items = new ArrayList<ItemData>();
	public ArrayList<ItemEntry> entries = new ArrayList<ItemEntry>();

	public ListData(JsonNode root) {
		result = new ActionResult(root.getObject("StatusInfo"));
		style = root.optInt("Style");
		title = root.optString("Title");
		page = new PageInfo(root.getObject("Page"));
		// Tabs, Items and Entries may each be missing; those lists then stay empty.
		for (JsonNode node : root.getList("Tabs"))
			tabs.add(new ActionItem(node));
		for (JsonNode node : root.getList("Items"))
			items.add(new ItemData(node));
		for (JsonNode node : root.getList("Entries"))
			entries.add(new ItemEntry(node));
	}
}
