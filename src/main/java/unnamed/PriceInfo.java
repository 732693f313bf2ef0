package unnamed;

import android.text.Html;

import java.io.Serializable;

/**
 * A price as the server words it (may hold simple HTML such as a struck-through old price).
 */
public class PriceInfo implements Serializable {

	public final String text;

	public PriceInfo(String text) {
		this.text = text;
	}

	public CharSequence getText() {
		return Html.fromHtml(text);
	}
}
