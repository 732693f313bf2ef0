/*
 * Handles a list dialog whose entries are the result's actions, then an optional "more" entry,
 * then a last entry: an action index starts that action, the next index loads more on a background
 * thread, and the last index finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.ActionView;

public final class ActionItemDialogListener implements DialogInterface.OnClickListener {
	private ActionView actionView;
	private ActionResult result;
	private CharSequence[] items;
	
	public ActionItemDialogListener (ActionView actionView, ActionResult result, CharSequence[] items)
	{
		this.actionView = actionView;
		this.result = result;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < result.actions.size()) {
			ActionLauncher.startAction(ActionView.getActivity(actionView), result.actions.get(which), null);
			return;
		}
		// Example: with 3 actions and noMore false, index 3 loads more; with noMore true, index 3
		// falls through to the last-entry check.
		if ((which == result.actions.size()) && (! result.noMore)) {
			ActionView.getLoadingDialog(actionView).show();
			(new Thread(ActionView.getLoadMoreRunnable(actionView))).start();
			return;
		}
		if (which == -1 + items.length)
			ActionView.getActivity(actionView).finish();
	}
}
