/*
 * On a worker thread, asks the server for the price, discount and freight for the new count, then
 * posts the response to the order view's handler for QuantityUpdateResultRunnable to apply.
 */
package unnamed;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopOrderSubmitView;

/**
 * 从服务器端获取修改数量后的价格和运费等信息
 *
 */
final class QuantityUpdateTask implements Runnable
{
	final QuantityConfirmClickListener parent;

	QuantityUpdateTask(QuantityConfirmClickListener parent)
	{
		this.parent = parent;
	}

	
	public final void run()
	{
		try
		{
			BaseActivity activity = WeShopOrderSubmitView.getActivity(this.parent.parent.orderView);
			int sellerId = WeShopOrderSubmitView.getOrderItem(this.parent.parent.orderView).sellerId;
			int count = WeShopOrderSubmitView.getNewCount(this.parent.parent.orderView);
			long receiverId = WeShopOrderSubmitView.getReceiverId(this.parent.parent.orderView);
			long skuId = WeShopOrderSubmitView.getOrderItem(this.parent.parent.orderView).skuId;
			
			SubmitResponse submitResponse = ApiClient.getPriceInfo(activity, sellerId, count, receiverId, skuId);
			WeShopOrderSubmitView.getHandler(this.parent.parent.orderView).post(new QuantityUpdateResultRunnable(this, submitResponse));
		}
		catch (Exception e)
		{
			// A failed request is only printed and nothing is posted, so the screen keeps its old
			// totals and the changed flag stays set.
			e.printStackTrace();
		}

	}
}
