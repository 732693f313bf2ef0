/*
 * Opens a receiver screen with request code 60234 when the address row is clicked. If the order
 * has no receiver, it opens the new-address screen directly; otherwise ReceiverInfoLoadTask loads
 * the receiver list on a worker thread and opens the list screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopOrderSubmitView;

/**
 * 提交订单信息时，点击收货地址栏
 *
 */
public final class OrderSubmitReceiverClickListener implements View.OnClickListener
{
	final WeShopOrderSubmitView orderView;

	public OrderSubmitReceiverClickListener(WeShopOrderSubmitView orderView)
	{
		this.orderView = orderView;
	}

	public final void onClick(View view)
	{
		// Shown before branching; the first branch dismisses it itself, and ReceiverInfoLoadTask
		// dismisses it in the other.
		WeShopOrderSubmitView.getLoadingDialog(orderView).show();
		if (WeShopOrderSubmitView.getOrderInfo(orderView).hasReceiver == false)
		{
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(orderView), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 211;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderSubmitView.getActivity(orderView).startActivityForResult(intent, 60234);
			WeShopOrderSubmitView.getLoadingDialog(orderView).dismiss();
		}
		else
		{
			new Thread(new ReceiverInfoLoadTask(this)).start();
		}
	}
}
