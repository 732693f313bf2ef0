package unnamed;

/**
 * The answer to the update check: its status and the new version, its date and download link.
 */
public class UpdateResult {

	public ActionResult status;
	public String newVersion, releaseDate, downloadUrl;

	/**
	 * The version fields are read whatever the status, so callers should check status first.
	 */
	public UpdateResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		newVersion = root.optString("NewVersion");
		releaseDate = root.optString("ReleaseDate");
		downloadUrl = root.optString("DownloadUrl");
	}
}
