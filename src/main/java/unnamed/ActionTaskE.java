package unnamed;

import android.content.Context;

/**
 * Type 235: opens the host as type 10 does (see ActionScreenTask).
 */
final class ActionTaskE extends ActionScreenTask
{
	ActionTaskE(Context context, ActionItem item, String param)
	{
		super(context, item, param, null);
	}
}
