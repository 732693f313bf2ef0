/*
 * Opens a confirm dialog before an order group's second action; the fields stay reachable from the
 * OK listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks before an order's second action (confirm receipt, refund); OK starts it with the order's
 * ids.
 */
final class SecondActionClickListener implements View.OnClickListener {
	final OrderItemAdapter adapter;
	final OrderGroup group;

	SecondActionClickListener(OrderItemAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		// The message names group.actions.get(1), so the group needs at least two actions. OK
		// hands this listener to ParamAppendClickListener; Cancel goes through
		// MyOrderDismissDialogListener.
		new AlertDialog.Builder(adapter.activity).setTitle(cn.zhui.client3780845.R.string.AppTip).setMessage(adapter.activity.getString(cn.zhui.client3780845.R.string.order_confirm_action, group.actions.get(1).title)).setPositiveButton(cn.zhui.client3780845.R.string.Ok, new ParamAppendClickListener(this)).setNegativeButton(cn.zhui.client3780845.R.string.Cancel, new MyOrderDismissDialogListener(adapter.view)).show();
	}
}
