/*
 * Forwards a tap to the adapter's view, which shows the detail of the order captured at
 * construction.
 */
package unnamed;

import android.view.View;

/**
 * Opens the tapped order's detail.
 */
final class OrderClickListener implements View.OnClickListener {
	private final OrderItemAdapter adapter;
	private final OrderGroup group;

	OrderClickListener(OrderItemAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		adapter.view.showOrder(group);
	}
}
