/*
 * Launches the group's first action from the adapter's activity when the button is tapped.
 */
package unnamed;

import android.view.View;

/**
 * Starts an order's first action (pay, track, detail).
 */
final class FirstActionClickListener implements View.OnClickListener {
	final OrderItemAdapter adapter;
	final OrderGroup group;

	FirstActionClickListener(OrderItemAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		// Needs at least one action in the group; an empty list throws here.
		ActionLauncher.startAction(adapter.activity, group.actions.get(0), null);
	}
}
