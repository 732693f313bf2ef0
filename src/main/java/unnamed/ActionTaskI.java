package unnamed;

import android.content.Context;

/**
 * Type 237: opens the host as type 10 does (see ActionScreenTask).
 */
final class ActionTaskI extends ActionScreenTask
{
	ActionTaskI(Context context, ActionItem item)
	{
		super(context, item, "", null);
	}
}
