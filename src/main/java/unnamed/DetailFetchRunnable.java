/*
 * Fetches detail data using the action parameter stored in the detail's fetch state, and on a
 * successful status posts DetailFetchToastRunnable to the view's handler for the UI changes.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class DetailFetchRunnable implements Runnable
{
	final WeShopDetailPageView view;

	public DetailFetchRunnable( WeShopDetailPageView view )
	{
		this.view = view;
	}

	public final void run()
	{
		try
		{
			PersonalCenterResponse result = ApiClient.fetchDetail( WeShopDetailPageView.getActivity( view ), WeShopDetailPageView.getDetail( view ).fetchState.fetchAction.actionParam );
			// A reply without success changes nothing on screen, and exceptions are only printed.
			if ( result.status.success )
			{
				WeShopDetailPageView.getHandler( view ).post( new DetailFetchToastRunnable( this, result ) );
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
}
