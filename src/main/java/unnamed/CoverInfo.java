package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One album of the device's pictures that the review picture picker shows: its name and the
 * paths of its pictures.
 */
public class CoverInfo implements Serializable {
	public String name;
	public ArrayList<String> paths = new ArrayList<String>();

	public CoverInfo(String name) {
		this.name = name;

/**
 * One picture folder of the device, as the review's picture picker opens it: its bucket id and
 * name, its newest picture (the cover) and how many pictures it holds.
 */
public class CoverInfo implements Serializable {

	public final String bucketId;
	public final String name;
	public final String coverPath;
	public int count;

	public CoverInfo(String bucketId, String name, String coverPath) {
		this.bucketId = bucketId;
		this.name = name;
		this.coverPath = coverPath;
	}
}
