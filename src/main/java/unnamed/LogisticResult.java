package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order's delivery tracking: its parcels (one tab each, as actions) and the shown parcel's
 * carrier and entries, newest first.
 */
public class LogisticResult implements Serializable {

	/** The shown parcel. */
	public static class Data implements Serializable {
		public String carrier;
		public ArrayList<LogisticEntry> entries = new ArrayList<LogisticEntry>();
	}

	public ActionResult status;
	public ArrayList<ActionItem> parcels = new ArrayList<ActionItem>();
	/**
	 * Built up front, so data is never null, even with no Carrier or Entries.
	 */
	public Data data = new Data();

	public LogisticResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		for (JsonNode parcel : root.getList("Parcels"))
			parcels.add(new ActionItem(parcel));
		data.carrier = root.optString("Carrier");
		// Entries keep the order of the response.
		for (JsonNode entry : root.getList("Entries"))
			data.entries.add(new LogisticEntry(entry));
	}
}
