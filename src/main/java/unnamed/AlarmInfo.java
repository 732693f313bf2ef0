package unnamed;

/**
 * A new-content alert: where it comes from (scid, softId), the newest id, its text and what it
 * opens (zhuiType, zhuiId).
 */
public class AlarmInfo {

	public int scid, softId, zhuiType, zhuiId;
	/**
	 * These are plain fields with no defaults, so newContent stays null until it is set.
	 */
	public long newLastId;
	public String newContent;
}
