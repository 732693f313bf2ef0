package unnamed;

import android.view.View;

/**
 * Starts the first action of an order line (buy again, refund).
 */
final class OrderPrimaryActionListener implements View.OnClickListener {
	private final OrderDetailAdapter adapter;
	private final OrderItem item;

	OrderPrimaryActionListener(OrderDetailAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The line needs at least one action; with none, get(0) throws IndexOutOfBoundsException.
		ActionLauncher.startAction(adapter.activity, item.actions.get(0), null);
	}
}
