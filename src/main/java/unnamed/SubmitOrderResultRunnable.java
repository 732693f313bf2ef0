/*
 * SubmitOrderRunnable posts this to the order view's handler when the server refuses the order,
 * and it shows the server's status message there.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopOrderSubmitView;

/**
 * 订单提交失败时显示错误信息
 *
 */
final class SubmitOrderResultRunnable implements Runnable
{
	private SubmitOrderRunnable submitTask;
	private OrderSubmitResult result;

	SubmitOrderResultRunnable(SubmitOrderRunnable submitTask, OrderSubmitResult result)
	{
		this.submitTask = submitTask;
		this.result = result;
	}

	public final void run()
	{
		WeShopOrderSubmitView.showMessage(submitTask.clickListener.orderView, WeShopOrderSubmitView.getActivity(submitTask.clickListener.orderView), this.result.status.message);
	}
}
