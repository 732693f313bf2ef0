package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The types that name no screen of their own (235, 237, 261, 200008) open the host as type 10
 * does: BaseActivity loads the action's group by its ZID, ActionID and SourceID.
 */
class ActionScreenTask
{
	private final Context context;
	private final ActionItem item;
	private final String param;
	private final InnerItem inner;

	ActionScreenTask(Context context, ActionItem item, String param, InnerItem inner)
	{
		this.context = context;
		this.item = item;
		this.param = param;
		this.inner = inner;
	}

	void execute()
	{
		// The item is copied so that the caller's item keeps its own type.
		ActionItem screen = item.copy();
		screen.actionType = 10;
		// No sub-actions are passed on.
		ActionLauncher.startActionWithSubs((Activity) context, screen, param, null, inner);
	}
}
