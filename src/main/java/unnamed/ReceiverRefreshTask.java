package unnamed;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopOrderSubmitView;

/**
 * 收货地址变更后重新获取价格信息
 *
 */
final class ReceiverRefreshTask implements Runnable
{
	final OrderSubmitReceiverResultListener listener;

	ReceiverRefreshTask(OrderSubmitReceiverResultListener receiverResultListener)
	{
		this.listener = receiverResultListener;
	}

	
	public final void run()
	{
		try
		{
			SubmitResponse submitResponse = ApiClient.getPriceInfo(WeShopOrderSubmitView.getActivity(this.listener.orderView), WeShopOrderSubmitView.getOrderItem(this.listener.orderView).sellerId, WeShopOrderSubmitView.getBuyCount(this.listener.orderView), WeShopOrderSubmitView.getReceiverId(this.listener.orderView), WeShopOrderSubmitView.getOrderItem(this.listener.orderView).skuId);
			WeShopOrderSubmitView.getHandler(this.listener.orderView).post(new OrderSubmitUpdater(this, submitResponse));
		}
		catch (Exception e)
		{
			// On failure the area id is cleared, so that choosing the receiver again prices the
			// order again, and the user is told that the pricing failed.
			e.printStackTrace();
			WeShopOrderSubmitView.setAreaId(this.listener.orderView, 0);
			final BaseActivity activity = WeShopOrderSubmitView.getActivity(this.listener.orderView);
			WeShopOrderSubmitView.getHandler(this.listener.orderView).post(() -> WeShopOrderSubmitView.showMessage(this.listener.orderView, activity, activity.getString(R.string.api_load_fail)));
		}

	}
}
