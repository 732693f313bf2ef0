package unnamed;

/**
 * What a payment action asks for: where the payment order is fetched (server host, action,
 * source, zone and extra "&..." parameters, cache time) and the result code on success.
 */
public class PayInfo {

	public String server;
	public int actionId;
	public String sourceId;
	public int zid;
	public String extraParams;
	public int uiControl;
	public int cacheTime;

	/**
	 * Six fields come from the action item; uiControl comes only from the caller, not from the
	 * item.
	 */
	public PayInfo(ActionItem item, int uiControl) {
		server = item.hostType;
		actionId = item.actionId;
		sourceId = item.sourceId;
		zid = item.zid;
		extraParams = item.actionParam;
		cacheTime = item.cacheTime;
		this.uiControl = uiControl;
	}
}
