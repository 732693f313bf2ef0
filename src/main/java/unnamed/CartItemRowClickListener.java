package unnamed;

import android.view.View;

/**
 * Checks or unchecks a cart line, then updates its shop, the select-all check and the total.
 */
final class CartItemRowClickListener implements View.OnClickListener {
	private final ShopCartAdapter adapter;
	private final CartItem item;
	private final int position;

	CartItemRowClickListener(ShopCartAdapter adapter, CartItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		item.checked = !item.checked;
		// The new state is also stored by row position for the view.
		adapter.view.checkedStates.put(position, item.checked);
		// Runs after both updates, because it recomputes the shop, select-all and total from them.
		adapter.view.updateChecks();
	}
}
