package unnamed;

/**
 * The "loading more" row at the end of a list that has another page.
 */
public class LoadingItem {
	public final String text;

	public LoadingItem(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		// Anything that shows the row by toString shows this text.
		return text;
	}
}
