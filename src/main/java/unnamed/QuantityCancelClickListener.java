package unnamed;

import android.content.DialogInterface;
import android.view.View;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.component.MyRange;
import cn.zhui.client3780845.view.WeShopOrderSubmitView;

/**
 * 选择数量后，点击取消按钮 (or the dialog is cancelled otherwise): the count typed is dropped, so the
 * prices keep the count that the order submits
 *
 */
final class QuantityCancelClickListener implements View.OnClickListener, DialogInterface.OnCancelListener
{

	private QuantityDialogClickListener parent;

	QuantityCancelClickListener(QuantityDialogClickListener parent)
	{
		this.parent = parent;
	}

	
	public final void onClick(View view)
	{
		WeShopOrderSubmitView.getCountDialog(this.parent.orderView).cancel();
	}

	public final void onCancel(DialogInterface dialog)
	{
		((MyRange) WeShopOrderSubmitView.getCountDialog(this.parent.orderView).findViewById(R.id.my_range)).setCount(WeShopOrderSubmitView.getBuyCount(this.parent.orderView));
		WeShopOrderSubmitView.setCountChanged(this.parent.orderView, false);
	}
}
