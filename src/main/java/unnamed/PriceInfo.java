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

/**
 * A price as the server formats it: the currency symbol and the amount (the item's default price).
 */
public class PriceInfo implements Serializable {

	public String symbol;
	public String defaultPrice;

	public PriceInfo(JsonNode node) {
		symbol = node.optString("Symbol");
		defaultPrice = node.optString("Price", "0");
	}

	public String getText() {
		return symbol + defaultPrice;
	}
}
