/*
 * Handles the result of the receiver screens opened with request code 60234. When the result code
 * is 10002 or 10003 and a ReceiverInfo came back, the receiver rows are shown and filled in and
 * the receiver id is stored. When the receiver's district differs from the stored area id, the
 * area id is updated and ReceiverRefreshTask prices the order again on a worker thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.view.WeShopOrderSubmitView;

/**
 * 在编辑或者新建收货地址后，重新加载收货地址
 *
 */
public final class OrderSubmitReceiverResultListener implements ActivityResultListener
{
	final WeShopOrderSubmitView orderView;

	public OrderSubmitReceiverResultListener(WeShopOrderSubmitView orderView)
	{
		this.orderView = orderView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003)))
		{
			ReceiverInfo receiverInfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
			// Without a ReceiverInfo extra, nothing on the view changes.
			if (receiverInfo != null)
			{
				WeShopOrderSubmitView.getReceiverLabel(orderView).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverNameView(orderView).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverMobileView(orderView).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverAddressView(orderView).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getNoReceiverView(orderView).setVisibility(View.GONE);
				WeShopOrderSubmitView.getReceiverNameView(orderView).setText(receiverInfo.receiverName);
				WeShopOrderSubmitView.getReceiverMobileView(orderView).setText(receiverInfo.mobileNumber);
				WeShopOrderSubmitView.getReceiverAddressView(orderView).setText(receiverInfo.address);
				WeShopOrderSubmitView.setReceiverId(orderView, (long) receiverInfo.id);
				// Picking a receiver in the same district sends no new pricing request.
				if (WeShopOrderSubmitView.getAreaId(orderView) != receiverInfo.district)
				{
					WeShopOrderSubmitView.setAreaId(orderView, receiverInfo.district);
					new Thread(new ReceiverRefreshTask(this)).start();
				}
			}
		}
	}
}
