package unnamed;

/**
 * The answer to posting a comment: the status and the comment as stored.
 */
public class CommentPostResult {

	public ActionResult status;
	public FeedItem comment;

	public CommentPostResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		// The Comment object is parsed even when the status reports a failure.
		comment = new FeedItem(root.getObject("Comment"));
	}
}
