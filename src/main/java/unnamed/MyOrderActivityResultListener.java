/*
 * Reloads the order list from its first page when a launched activity returns result code 60235,
 * whatever the request code.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3780845.view.WeShopMyOrderView;

public final class MyOrderActivityResultListener implements ActivityResultListener
{
	private WeShopMyOrderView orderView;

	public MyOrderActivityResultListener(WeShopMyOrderView orderView)
	{
		this.orderView = orderView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == 60235)
		{
			// The list is cleared and the page index reset before the load task starts, so the
			// list refills from page 1 instead of growing.
			WeShopMyOrderView.getOrders(orderView).clear();
			WeShopMyOrderView.setPageIndex(orderView, 1);
			new Thread(WeShopMyOrderView.getLoadTask(orderView)).start();
		}
	}
}
