/*
 * Closes the count dialog and, if the count changed, fetches new prices for it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopOrderSubmitView;

/**
 * 选择数量后，点击确认按钮
 *
 */
final class QuantityConfirmClickListener implements View.OnClickListener
{
	final QuantityDialogClickListener parent;

	QuantityConfirmClickListener(QuantityDialogClickListener parent)
	{
		this.parent = parent;
	}

	public final void onClick(View view)
	{
		WeShopOrderSubmitView.getCountDialog(this.parent.orderView).dismiss();
		// Only a changed count with a receiver id above 0 starts QuantityUpdateTask; otherwise the
		// dialog just closes and the changed flag stays set.
		if (WeShopOrderSubmitView.isCountChanged(this.parent.orderView))
			if (WeShopOrderSubmitView.getReceiverId(this.parent.orderView) != 0L)
			{
				if (WeShopOrderSubmitView.getReceiverId(this.parent.orderView) > 0L)
				{
					new Thread(new QuantityUpdateTask(this)).start();
				}
			}
	}
}
