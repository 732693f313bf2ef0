package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.component.LayoutRelative;

/**
 * Type 261: opens the host as type 10 does (see ActionScreenTask).
 */
final class ActionTaskC extends ActionScreenTask
{
	ActionTaskC(Context context, ActionItem item, int mode, InnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams params)
	{
		super(context, item, "", inner);
	}
}
