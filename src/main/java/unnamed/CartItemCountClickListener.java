package unnamed;

import android.view.View;

/**
 * Checks or unchecks every line of the shop whose header was tapped.
 */
final class CartItemCountClickListener implements View.OnClickListener {
	private final ShopCartAdapter adapter;
	private final int position;

	CartItemCountClickListener(ShopCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// position is the header's row, fixed when the listener was made.
		adapter.view.checkGroup(position);
	}
}
