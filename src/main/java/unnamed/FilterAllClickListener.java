/*
 * Starts MyOrderLoadTask from the finish view's activity with a fresh action of type 232 whose
 * parameter is FilterType=0, on each click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopFinishView;

public final class FilterAllClickListener implements View.OnClickListener
{
	private WeShopFinishView view;
	
	public FilterAllClickListener( WeShopFinishView view )
	{
		this.view = view;
	}
	
	@Override
	public final void onClick( View v )
	{
		ActionItem loadAction = new ActionItem();
		loadAction.actionType = 232;
		loadAction.actionParam = "FilterType=0";
		
		new MyOrderLoadTask( WeShopFinishView.getActivity( view ), loadAction, 1, null, null, null ).execute();
	}
}
