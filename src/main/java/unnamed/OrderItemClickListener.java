/*
 * Opens the product of an order line by launching a type-202 action whose parameter carries the
 * line's item id.
 */
package unnamed;

import android.view.View;

/**
 * Opens the item of an order line.
 */
final class OrderItemClickListener implements View.OnClickListener {
	private final OrderDetailAdapter adapter;
	private final OrderItem item;

	OrderItemClickListener(OrderDetailAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionItem open = new ActionItem();
		open.actionType = 202;
		open.title = item.title;
		// For example, itemId 42 gives "ItemID=42".
		open.actionParam = "ItemID=" + item.itemId;
		ActionLauncher.startAction(adapter.activity, open, null);
	}
}
