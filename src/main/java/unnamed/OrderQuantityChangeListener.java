/*
 * Stores each value that the quantity range control in the count dialog reports as the order's new
 * count.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.view.WeShopOrderSubmitView;

/**
 * 选择数量区间改变时触发的事件
 *
 */
final class OrderQuantityChangeListener implements IntValueListener
{
	private QuantityDialogClickListener parent;

	OrderQuantityChangeListener(QuantityDialogClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onValueChanged(int count)
	{
		// newCount starts at the item's count each time the dialog opens, so the flag is set only
		// when the value moves away from it; it is never cleared here.
		if (count != WeShopOrderSubmitView.getNewCount(this.parent.orderView))
			WeShopOrderSubmitView.setCountChanged(this.parent.orderView, true);
		WeShopOrderSubmitView.setNewCount(this.parent.orderView, count);
		
		// A value above maxCount is still stored; the toast only warns.
		if (count > WeShopOrderSubmitView.getOrderItem(this.parent.orderView).maxCount)
		{
			Toast.makeText(WeShopOrderSubmitView.getActivity(this.parent.orderView), WeShopOrderSubmitView.getActivity(this.parent.orderView).getString(R.string.order_over_max), Toast.LENGTH_SHORT).show();
		}
	}
}
