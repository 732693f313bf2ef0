package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.ActionView;

public final class ActionItemDialogListener implements DialogInterface.OnClickListener {
	private ActionView actionView;
	private ActionResult item;
	private CharSequence[] sequences;
	
	public ActionItemDialogListener (ActionView paramActionView, ActionResult paramActionResult, CharSequence[] paramArrayOfCharSequence)
	{
		actionView = paramActionView;
		item = paramActionResult;
		sequences = paramArrayOfCharSequence;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// Indexes below the action count start that action directly.
		if (paramInt < item.actions.size()) {
			ActionLauncher.startAction(ActionView.getActivity(actionView), (ActionItem)item.actions.get(paramInt), null);
			return;
		}
		// The index just past the actions is the load-more row, but only while more items remain.
		if ((paramInt == item.actions.size()) && (! item.noMore)) {
			ActionView.getLoadingDialog(actionView).show();
			(new Thread(ActionView.getLoadMoreRunnable(actionView))).start();
			return;
		}
		// The last entry in the dialog list closes the activity.
		if (paramInt == -1 + sequences.length)
			ActionView.getActivity(actionView).finish();
	}
}
