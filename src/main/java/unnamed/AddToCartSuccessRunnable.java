/*
 * Applies a successful add-to-cart on the detail view: toasts a confirmation, shows the cart badge
 * with the new count and stores that count in MyApplication.cartCount.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3780845.MyApplication;
import cn.zhui.client3780845.view.WeShopDetailPageView;

final class AddToCartSuccessRunnable implements Runnable
{
	private AddToCartRunnable parent;
	private CartAddResult result;

	AddToCartSuccessRunnable( AddToCartRunnable parent, CartAddResult result )
	{
		this.parent = parent;
		this.result = result;
	}

	public final void run()
	{
		Toast.makeText( WeShopDetailPageView.getActivity( parent.parent.view ), WeShopDetailPageView.getActivity( parent.parent.view ).getResources().getString( R.string.weshop_cart_added ), Toast.LENGTH_SHORT ).show();
		WeShopDetailPageView.getCartBadge( parent.parent.view ).setVisibility( View.VISIBLE );
		// Concatenating with "" turns the int count into the badge text, e.g. 3 becomes "3".
		WeShopDetailPageView.getCartBadge( parent.parent.view ).setText( "" + result.count );
		MyApplication.cartCount = result.count;
		// AddToCartRunnable dismisses the same dialog too, so on success both calls run.
		WeShopDetailPageView.getLoadingDialog( parent.parent.view ).dismiss();
	}
}
