/*
 * Applies the pricing response for a new quantity on the thread of the order view's handler. On
 * success it stores the price info, discount and freight. If the count is still marked changed, it
 * also commits the new count and prints the total again. On failure it shows the server message
 * and leaves the count and total as they were.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopOrderSubmitView;

/**
 * 数量改变信息更新完毕
 *
 */
final class QuantityUpdateResultRunnable implements Runnable
{
	private QuantityUpdateTask updateTask;
	private SubmitResponse response;

	QuantityUpdateResultRunnable(QuantityUpdateTask updateTask, SubmitResponse submitResponse)
	{
		this.updateTask = updateTask;
		this.response = submitResponse;
	}

	
	public final void run()
	{
		if (this.response.status.success)
		{
			WeShopOrderSubmitView.setPriceInfo(this.updateTask.parent.parent.orderView, this.response);
			// A count of 0 or less, or a missing or empty discount value, gives a discount of 0.
			if ((this.response.coupons.count <= 0) || (this.response.coupons.discount == null) || (this.response.coupons.discount.value == null) || (this.response.coupons.discount.value.equals("")))
				WeShopOrderSubmitView.setDiscount(this.updateTask.parent.parent.orderView, 0.0D);
			else
				WeShopOrderSubmitView.setDiscount(this.updateTask.parent.parent.orderView, Double.parseDouble(this.response.coupons.discount.value));

			// A missing or empty freight value becomes 0, like the discount value.
			if ((this.response.freight == null) || (this.response.freight.fee == null) || (this.response.freight.fee.value == null) || (this.response.freight.fee.value.equals("")))
				WeShopOrderSubmitView.setFreight(this.updateTask.parent.parent.orderView, 0.0D);
			else
				WeShopOrderSubmitView.setFreight(this.updateTask.parent.parent.orderView, Double.parseDouble(this.response.freight.fee.value));
			
			// If the flag is no longer set, only the stored amounts change and the shown total and
			// count stay as they are.
			if (WeShopOrderSubmitView.isCountChanged(this.updateTask.parent.parent.orderView))
			{
				WeShopOrderSubmitView.setCountChanged(this.updateTask.parent.parent.orderView, false);
				//设置价格
				double subtotal = Double.parseDouble(WeShopOrderSubmitView.getOrderItem(this.updateTask.parent.parent.orderView).price.value) * WeShopOrderSubmitView.getNewCount(this.updateTask.parent.parent.orderView);
				// The total is price times the new count, minus this discount and the coupon
				// deduction, plus freight. For example, 12.5 x 4 = 50, minus 5 + 3, plus 6 gives
				// 48, printed as 48.00.
				double discount = WeShopOrderSubmitView.getDiscount(this.updateTask.parent.parent.orderView) + WeShopOrderSubmitView.getCouponDeduction(this.updateTask.parent.parent.orderView);
				double freight = WeShopOrderSubmitView.getFreight(this.updateTask.parent.parent.orderView);
				WeShopOrderSubmitView.setTotal(this.updateTask.parent.parent.orderView, subtotal - discount + freight);
				WeShopOrderSubmitView.getTotalView(this.updateTask.parent.parent.orderView).setText(WeShopOrderSubmitView.getCurrencySymbol(this.updateTask.parent.parent.orderView) + String.format("%.2f", new Object[] { new Double(WeShopOrderSubmitView.getTotal(this.updateTask.parent.parent.orderView)) }));
				// The item's count is overwritten only here, so the submitted BuyCount follows the
				// new count only after a successful update.
				WeShopOrderSubmitView.getOrderItem(this.updateTask.parent.parent.orderView).count = WeShopOrderSubmitView.getNewCount(this.updateTask.parent.parent.orderView);
				WeShopOrderSubmitView.getCountView(this.updateTask.parent.parent.orderView).setText("" + WeShopOrderSubmitView.getNewCount(this.updateTask.parent.parent.orderView));
			}
		}
		else
		{
			WeShopOrderSubmitView.showMessage(this.updateTask.parent.parent.orderView, WeShopOrderSubmitView.getActivity(this.updateTask.parent.parent.orderView), this.response.status.message);
		}
	}
}
