package unnamed;

/**
 * How ApiClient.handleUrl took a link: whether the web view should load it itself, its kind and
 * its value (the address, or the group's id).
 */
public class UrlResult {

	/**
	 * When this is false, the caller handles the link itself by type and value.
	 */
	public boolean loadInWebView;
	public UrlType type;
	public String value;

	public UrlResult(UrlType type, String value, boolean loadInWebView) {
		this.type = type;
		this.value = value;
		this.loadInWebView = loadInWebView;
	}
}
