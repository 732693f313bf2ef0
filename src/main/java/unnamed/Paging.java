package unnamed;

import java.io.Serializable;

/**
 * The page position of a paged answer: the page just sent and how many pages there are.
 */
public class Paging implements Serializable {

	public int currentPage;
	public int pageCount;

	public Paging(JsonNode node) {
		// Missing fields read as the first page of a single page.
		currentPage = node.optInt("CurrentPage", 1);
		pageCount = node.optInt("PageCount", 1);
	}
}
