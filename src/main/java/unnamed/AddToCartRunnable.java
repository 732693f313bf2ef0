/*
 * Sends the add-to-cart request for the detail view's current item, SKU and counter value, then
 * posts a success, failure or error runnable to the view's handler for the UI work.
 */
package unnamed;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopDetailPageView;

final class AddToCartRunnable implements Runnable
{
	final ExpandToggleClickListener parent;

	AddToCartRunnable( ExpandToggleClickListener listener )
	{
		this.parent = listener;
	}

	public final void run()
	{
		try
		{
			long itemId = WeShopDetailPageView.getItemId( parent.view );
			// skuId is -1 while no SKU is fully chosen, as the SKU listeners set it, and it is
			// sent unchanged.
			long skuId = WeShopDetailPageView.getSkuId( parent.view );
			int count   = WeShopDetailPageView.getCounter( parent.view ).getValue();
			BaseActivity activity = WeShopDetailPageView.getActivity( parent.view );
			String url = AppConfig.getServerUrl( activity, "" ) + "/weshop/order/WsShopCartAdd." + AppConfig.pageExtension +
					"?ItemID=" + itemId +
					"&SkuId=" + skuId +
					"&Num=" + count +
					AppConfig.getCommonParams( activity );

			CartAddResult result = new CartAddResult( HttpClient.request( activity, url, 0, true, false ) );
			if ( result.status.success )
			{
				// A successful reply with a count of zero or less posts nothing, but the loading
				// dialog is still dismissed below.
				if( result.count > 0 )
				{
					WeShopDetailPageView.getHandler( parent.view ).post( new AddToCartSuccessRunnable( this, result ) );
				}
			}
			else
			{
				WeShopDetailPageView.getHandler( parent.view ).post( new AddToCartFailRunnable( this, result ) );
			}
			WeShopDetailPageView.getLoadingDialog( parent.view ).dismiss();
		}
		catch( Exception e )
		{
			e.printStackTrace();
			// The dialog is dismissed before the error toast is posted, so a failed request does
			// not leave it showing.
			WeShopDetailPageView.getLoadingDialog( parent.view ).dismiss();
			WeShopDetailPageView.getHandler( parent.view ).post( new AddToCartErrorRunnable( this, e ) );
		}
	}
}
