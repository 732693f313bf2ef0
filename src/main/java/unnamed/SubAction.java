package unnamed;

/**
 * One file part of a post: its file name, its bytes (or, when data is null, the local path to read
 * them from) and its MIME type.
 */
public class SubAction {

	public String name;
	public byte[] data;
	public String path;
	public String mime;

	/**
	 * Stored as given. Nothing checks that data or path is set.
	 */
	public SubAction(String name, byte[] data, String path, String mime) {
		this.name = name;
		this.data = data;
		this.path = path;
		this.mime = mime;
	}
}
