/*
 * Holds one server action, read field by field from a JsonNode or left at its defaults by the
 * no-argument constructor. copy() clones it so a caller can change the copy without touching the
 * original.
 */
package unnamed;

import java.io.Serializable;

/**
 * One action offered by the server: what it opens (actionType, pageId) and the parameters that
 * the request for it carries.
 */
public class ActionItem implements Serializable, Cloneable {

	public int actionType;
	public int zid;
	public int actionId;
	public int pageId;
	public int pageSource;
	/**
	 * -1 is the default when CacheTime is absent, both here and in the JSON constructor.
	 */
	public int cacheTime = -1;
	public int funcId;
	public int iconType;
	public String sourceId = "";
	public String actionParam = "";
	public String title = "";
	public String iconUrl = "";
	public String hostType = "";
	public String wxExtra = "";
	public String wxContent = "";
	public String payTypes = "";
	public boolean keepInHistory;
	public boolean extraFlag;
	/**
	 * Enabled by default; the JSON constructor also uses true when Enabled is missing.
	 */
	public boolean enabled = true;
	public boolean isComment;
	public boolean isDefault;
	public boolean selected;

	public ActionItem() {
	}

	public ActionItem(JsonNode node) {
		actionType = node.optInt("ActionType");
		zid = node.optInt("ZID");
		actionId = node.optInt("ActionID");
		pageId = node.optInt("PageID");
		pageSource = node.optInt("PageSource");
		cacheTime = node.optInt("CacheTime", -1);
		funcId = node.optInt("FuncID");
		iconType = node.optInt("IconType");
		sourceId = node.optString("SourceID");
		actionParam = node.optString("ActionParam");
		title = node.optString("Title");
		iconUrl = node.optString("IconUrl");
		hostType = node.optString("HostType");
		wxExtra = node.optString("WxExtra");
		wxContent = node.optString("WxContent");
		payTypes = node.optString("PayTypes");
		keepInHistory = node.optBoolean("KeepInHistory");
		extraFlag = node.optBoolean("ExtraFlag");
		enabled = node.optBoolean("Enabled", true);
		isComment = node.optBoolean("IsComment");
		isDefault = node.optBoolean("IsDefault");
		selected = node.optBoolean("Selected");
	}

	/**
	 * Implementing Cloneable makes clone() succeed, so the catch only wraps the checked exception;
	 * all fields are primitives or Strings, so the copy shares nothing that can change.
	 */
	public ActionItem copy() {
		try {
			return (ActionItem) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
