package unnamed;

import java.io.Serializable;

/**
 * Where a paged response stands: the page it holds (index, from 1) and how many there are.
 */
public class PageInfo implements Serializable {

	public int index;
	public int count;

	public PageInfo(JsonNode node) {
		// Both default to 1, so a missing block reads as page 1 of 1.
		index = node.optInt("Index", 1);
		count = node.optInt("Count", 1);
	}
}
