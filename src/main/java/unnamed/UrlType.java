package unnamed;

/**
 * What a link in a page leads to: a web page, an action group, a group's actions opened as a
 * screen, or another app.
 */
public enum UrlType {
	/**
	 * ACTIONGROUP and ACTIONITEMS both carry a group's id in UrlResult.value.
	 */
	WEB, ACTIONGROUP, ACTIONITEMS, APP
}
