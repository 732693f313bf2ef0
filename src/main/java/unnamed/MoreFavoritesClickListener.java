/*
 * Starts the detail's page action through ActionLauncher from the detail view's activity, passing
 * null as the third argument, on each click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class MoreFavoritesClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public MoreFavoritesClickListener( WeShopDetailPageView view )
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		ActionLauncher.startAction( WeShopDetailPageView.getActivity( view ), WeShopDetailPageView.getDetail( view ).pageAction, null );
	}
}
