/*
 * Starts MyOrderLoadTask from the detail view's activity with an action of type 232 whose
 * parameter is FilterType=3; it differs from FilterAllClickListener only in that value and the
 * view type.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class FilterType3ClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public FilterType3ClickListener( WeShopDetailPageView view )
	{
		this.view = view;
	}
	
	@Override
	public final void onClick( View v )
	{
		ActionItem loadAction = new ActionItem();
		loadAction.actionType = 232;
		loadAction.actionParam = "FilterType=3";
		
		new MyOrderLoadTask( WeShopDetailPageView.getActivity( view ), loadAction, 1, null, null, null ).execute();
	}
}
