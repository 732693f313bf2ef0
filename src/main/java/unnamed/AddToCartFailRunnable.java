/*
 * Shows the server's status message as a short toast when the add-to-cart reply reports failure;
 * AddToCartRunnable posts it with the parsed result.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.view.WeShopDetailPageView;

final class AddToCartFailRunnable implements Runnable
{
	private AddToCartRunnable parent;
	private CartAddResult result;

	AddToCartFailRunnable( AddToCartRunnable parent, CartAddResult result )
	{
		this.parent = parent;
		this.result = result;
	}

	public final void run()
	{
		Toast.makeText( WeShopDetailPageView.getActivity( parent.parent.view ), result.status.message, Toast.LENGTH_SHORT ).show();
	}
}
