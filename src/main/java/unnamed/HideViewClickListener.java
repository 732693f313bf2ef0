/*
 * Click handler that hides the activity's tipView by setting it to GONE, so it takes up no layout
 * space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener{
	private BaseActivity activity;
	public HideViewClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		this.activity.tipView.setVisibility(View.GONE);
	}
}
