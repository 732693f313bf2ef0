package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopOrderSubmitView;

/**
 * 选择数量后，点击取消按钮
 *
 */
final class QuantityCancelClickListener implements View.OnClickListener
{

	private QuantityDialogClickListener parent;

	QuantityCancelClickListener(QuantityDialogClickListener parent)
	{
		this.parent = parent;
	}

	
	public final void onClick(View view)
	{
		WeShopOrderSubmitView.getCountDialog(this.parent.orderView).dismiss();
	}
}
