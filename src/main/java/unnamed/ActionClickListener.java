/*
 * Runs the first action of a group through ActionView.runAction on click, passing the view's
 * activity and the zid of its current action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.ActionView;

public final class ActionClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ActionGroup group;
	
	public ActionClickListener (ActionView actionView, ActionGroup group)
	{
		this.actionView = actionView;
		this.group = group;
	}

	@Override
	public final void onClick(View view) {
		// The group must hold at least one action, since get(0) throws on an empty list.
		ActionView.runAction(actionView, ActionView.getActivity(actionView), group.actions.get(0), ActionView.getCurrentAction(actionView).zid);
	}
}
