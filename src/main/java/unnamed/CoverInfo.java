package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One picture folder of the device, as the review's picture picker opens it: its bucket id and
 * name, its newest picture (the cover), how many pictures it holds and their paths.
 */
public class CoverInfo implements Serializable {

	public final String bucketId;
	public final String name;
	public final String coverPath;
	/**
	 * Nothing here keeps count equal to paths.size(); whoever fills the folder must set both.
	 */
	public int count;
	public ArrayList<String> paths = new ArrayList<String>();

	public CoverInfo(String bucketId, String name, String coverPath) {
		this.bucketId = bucketId;
		this.name = name;
		this.coverPath = coverPath;
	}
}
