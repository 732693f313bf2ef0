package unnamed;

/**
 * One page of the in-app web's back history: its address, whether it was a reload and whether it
 * may be returned to.
 */
public class WebHistoryEntry {

	public String url;
	public boolean reload;
	public boolean canGoBack;

	/**
	 * Arguments are stored as given, with no check on url.
	 */
	public WebHistoryEntry(String url, boolean reload, boolean canGoBack) {
		this.url = url;
		this.reload = reload;
		this.canGoBack = canGoBack;
	}
}
