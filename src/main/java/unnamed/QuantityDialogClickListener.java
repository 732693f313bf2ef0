/*
 * Opens the quantity dialog of the order submit view, building it on the first click and reusing
 * it on later clicks. Building it wires the range control to OrderQuantityChangeListener and the
 * confirm button to QuantityConfirmClickListener. One QuantityCancelClickListener serves both the
 * cancel button and any cancel of the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.component.MyRange;
import cn.zhui.client3780845.view.WeShopOrderSubmitView;

/**
 * 生成数量区间选择对话框
 *
 */
public final class QuantityDialogClickListener implements View.OnClickListener
{
	final WeShopOrderSubmitView orderView;

	public QuantityDialogClickListener(WeShopOrderSubmitView orderView)
	{
		this.orderView = orderView;
	}

	public final void onClick(View view)
	{
		// newCount is reset to the committed count on each open, so OrderQuantityChangeListener
		// compares later values against it.
		WeShopOrderSubmitView.setNewCount(orderView, WeShopOrderSubmitView.getOrderItem(orderView).count);
		if (WeShopOrderSubmitView.getCountDialog(orderView) == null)
		{
			WeShopOrderSubmitView.setCountDialog(orderView, new Dialog(WeShopOrderSubmitView.getActivity(orderView)));
			// A window feature must be requested before setContentView, or Android throws.
			WeShopOrderSubmitView.getCountDialog(orderView).requestWindowFeature(1);
			WeShopOrderSubmitView.getCountDialog(orderView).setCanceledOnTouchOutside(true);
			WeShopOrderSubmitView.getCountDialog(orderView).setContentView(R.layout.weshop_quantity_dialog);
			WeShopOrderSubmitView.getCountDialog(orderView).show();
			((TextView)WeShopOrderSubmitView.getCountDialog(orderView).findViewById(R.id.TextView_quantity_limit)).setText("" + WeShopOrderSubmitView.getOrderItem(orderView).maxCount);
			new MyRange(WeShopOrderSubmitView.getActivity(orderView));
			MyRange myRange = (MyRange)WeShopOrderSubmitView.getCountDialog(orderView).findViewById(R.id.my_range);
			// The range's count and max, like the limit text, are set only when the dialog is
			// built; later opens show the dialog as it was left.
			myRange.setCount(WeShopOrderSubmitView.getOrderItem(orderView).count);
			myRange.setMax(WeShopOrderSubmitView.getOrderItem(orderView).maxCount);
			myRange.setOnChange(new OrderQuantityChangeListener(this));
			WeShopOrderSubmitView.getCountDialog(orderView).findViewById(R.id.TextView_confirm_btn).setOnClickListener(new QuantityConfirmClickListener(this));
			QuantityCancelClickListener cancel = new QuantityCancelClickListener(this);
			WeShopOrderSubmitView.getCountDialog(orderView).setOnCancelListener(cancel);
			WeShopOrderSubmitView.getCountDialog(orderView).findViewById(R.id.TextView_cancel_btn).setOnClickListener(cancel);
		}
		else
		{
			WeShopOrderSubmitView.getCountDialog(orderView).show();
		}
	}
}
