/*
 * Click listener that forwards every click to the activity's actionHandler, so the button's
 * behaviour lives in that handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.BaseActivity;

public final class ActivityActionClickListener implements View.OnClickListener
{
	private BaseActivity activity;

	public ActivityActionClickListener(BaseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		this.activity.actionHandler.handle();
	}
}
