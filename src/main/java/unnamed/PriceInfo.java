package unnamed;

import android.text.Html;

import java.io.Serializable;

/**
 * A price as the server words it: the currency symbol and the amount (the item's default price),
 * or a text that may hold simple HTML such as a struck-through old price.
 */
public class PriceInfo implements Serializable {

	public String symbol;
	public String defaultPrice;
	public final String text;

	public PriceInfo(JsonNode node) {
		symbol = node.optString("Symbol");
		defaultPrice = node.optString("Price", "0");
		// Example: symbol "$" and no Price give the text "$0".
		text = symbol + defaultPrice;
	}

	/**
	 * This form keeps only the text; symbol and defaultPrice stay null.
	 */
	public PriceInfo(String text) {
		this.text = text;
	}

	public CharSequence getText() {
		// The text is parsed as HTML on every call, so tags such as strike-through render as
		// styled text.
		return Html.fromHtml(text);
	}
}
