/*
 * Click listener that closes the given BaseActivity by calling finish on any click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.BaseActivity;

public final class FinishClickListener implements View.OnClickListener
{
	private BaseActivity activity;

	public FinishClickListener(BaseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		this.activity.finish();
	}
}
