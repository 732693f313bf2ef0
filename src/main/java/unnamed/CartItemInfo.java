package unnamed;

import java.io.Serializable;

/**
 * What a cart line is beyond its title: the chosen specification, shown as the row's second line.
 */
public class CartItemInfo implements Serializable {

	private final String spec;

	public CartItemInfo(String spec) {
		this.spec = spec;
	}

	/**
	 * Returns the specification string given at construction, unchanged.
	 */
	public String getAddress() {
		return spec;
	}
}
