/*
 * Shows an add-to-cart exception's message as a short toast on the detail view's activity,
 * reaching the view through the AddToCartRunnable that posted it.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.view.WeShopDetailPageView;

final class AddToCartErrorRunnable implements Runnable
{
	private AddToCartRunnable parent;
	private Exception error;

	AddToCartErrorRunnable( AddToCartRunnable parent, Exception error )
	{
		this.parent = parent;
		this.error = error;
	}

	public final void run()
	{
		// String.valueOf turns a null message into the text "null" rather than passing null on.
		Toast.makeText( WeShopDetailPageView.getActivity( parent.parent.view ), String.valueOf( this.error.getMessage() ), Toast.LENGTH_SHORT ).show();
	}
}
