/*
 * Forwards a click to WeShopOrderSubmitView.performAltAction for the order submit view it was
 * built with.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopOrderSubmitView;

public final class OrderSubmitAltActionListener implements View.OnClickListener
{
	private WeShopOrderSubmitView orderView;

	public OrderSubmitAltActionListener(WeShopOrderSubmitView orderView)
	{
		this.orderView = orderView;
	}

	public final void onClick(View view)
	{
		WeShopOrderSubmitView.performAltAction(this.orderView);
	}
}
