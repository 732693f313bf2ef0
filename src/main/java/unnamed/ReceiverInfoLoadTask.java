/*
 * Runs on a worker thread started by OrderSubmitReceiverClickListener: it loads the receiver list
 * and opens the list screen with action type 210 and the list as an extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopOrderSubmitView;

/**
 * 获取收货人信息
 *
 */
final class ReceiverInfoLoadTask implements Runnable
{
	private OrderSubmitReceiverClickListener listener;

	ReceiverInfoLoadTask(OrderSubmitReceiverClickListener listener)
	{
		this.listener = listener;
	}

	public final void run()
	{
		try
		{
			// The list request is made here, off the UI thread.
			ReceiverList receiverInfo = ApiClient.getReceiverList((Context) WeShopOrderSubmitView.getActivity(listener.orderView));
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(listener.orderView), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 210;
			intent.putExtra("ReceiverInfo", receiverInfo);
			intent.putExtra("ActionItem", actionItem);
			// Request code 60234 routes the result back to OrderSubmitReceiverResultListener.
			WeShopOrderSubmitView.getActivity(listener.orderView).startActivityForResult(intent, 60234);
			// The loading dialog is closed on both the success path and the failure path, which
			// ends the wait that the click started.
			WeShopOrderSubmitView.getLoadingDialog(listener.orderView).dismiss();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			WeShopOrderSubmitView.getLoadingDialog(listener.orderView).dismiss();
		}
	}
}
