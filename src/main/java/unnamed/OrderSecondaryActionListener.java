package unnamed;

import android.view.View;

/**
 * Starts the second action of an order line (buy again, refund).
 */
final class OrderSecondaryActionListener implements View.OnClickListener {
	private final OrderDetailAdapter adapter;
	private final OrderItem item;

	OrderSecondaryActionListener(OrderDetailAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The line needs at least two actions; index 1 is the second one.
		ActionLauncher.startAction(adapter.activity, item.actions.get(1), null);
	}
}
