package unnamed;

/**
 * One uploaded picture, by the id the server gave it.
 */
public class UploadedPic {

	/**
	 * Final, so it is set once from PicID and never changes.
	 */
	public final long id;

	public UploadedPic(long id) {
		this.id = id;
	}
}
