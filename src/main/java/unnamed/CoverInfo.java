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
	}
}
