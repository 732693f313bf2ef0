package unnamed;

import java.io.Serializable;

/**
 * What a share of a page sends: its title.
 */
public class ShareInfo implements Serializable {
	/**
	 * Starts empty rather than null, so an unset title is still safe to read.
	 */
	public String title = "";
}
