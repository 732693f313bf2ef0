/*
 * Starts ShopCartLoadTask from the detail view's activity with a fresh action of type 250 on each
 * click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class OpenCartClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public OpenCartClickListener( WeShopDetailPageView view )
	{
		this.view = view;
	}
	
	@Override
	public final void onClick( View v )
	{
		// Any exception while building or starting the task is printed and the click does nothing
		// else.
		try
		{
			ActionItem action = new ActionItem();
			action.actionType = 250;
			new ShopCartLoadTask( WeShopDetailPageView.getActivity( view ), action, 0, null, null, null ).execute();
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
}
