package unnamed;

import java.io.Serializable;

/**
 * What a content list is loaded by: the action that opened it and the entry it drilled into.
 */
public class ListRequest implements Serializable {

	public ActionItem action;
	/**
	 * Starts empty; set to an entry's id when that entry is tapped.
	 */
	public String parentId = "";

	public ListRequest(ActionItem action) {
		this.action = action;
	}
}
