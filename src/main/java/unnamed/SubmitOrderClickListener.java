/*
 * Starts order submission on a worker thread, with the loading dialog shown, once the order info
 * has a receiver; without one it only asks the user to fill in an address.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopOrderSubmitView;

/**
 * 提交订单
 * */
public final class SubmitOrderClickListener implements View.OnClickListener
{
	final WeShopOrderSubmitView orderView;

	public SubmitOrderClickListener(WeShopOrderSubmitView orderView)
	{
		this.orderView = orderView;
	}

	public final void onClick(View view)
	{
		if (WeShopOrderSubmitView.getOrderInfo(orderView).receiver != null)
		{
			WeShopOrderSubmitView.getLoadingDialog(orderView).show();
			new Thread(new SubmitOrderRunnable(this)).start();
		}
		else
		{
			WeShopOrderSubmitView.showMessage(orderView, WeShopOrderSubmitView.getActivity(orderView), "请填写收货地址！");
		}
	}
}
