/*
 * Sends the order to the server from a worker thread and opens the next screen: the pay screen
 * when the order needs payment, otherwise a result screen. The request URL is built from the order
 * item, the buy comment, the receiver id, the order identity and the deliver string, with any
 * chosen coupon id added to that string first. A refused order is shown through
 * SubmitOrderResultRunnable on the handler, and any exception through a posted failure message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.WeShopPayActivity;
import cn.zhui.client3780845.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

/**
 * 提交订单信息
 *
 */
final class SubmitOrderRunnable implements Runnable
{
	final SubmitOrderClickListener clickListener;

	SubmitOrderRunnable(SubmitOrderClickListener clickListener)
	{
		this.clickListener = clickListener;
	}

	public final void run()
	{
		// Never changed, so the result screen always gets buyok set to true.
		boolean paramStatus = true;
		try
		{
			if (WeShopOrderSubmitView.getCommentInput(clickListener.orderView).getText().equals("") == false)
				WeShopOrderSubmitView.setBuyComment(clickListener.orderView, WeShopOrderSubmitView.getCommentInput(clickListener.orderView).getText().toString());
			
			// The coupon id is appended to the deliver string before it is read below, so it is
			// sent inside the deliver parameter. What an earlier attempt appended is cleared first.
			WeShopOrderSubmitView.setDeliverExtra(clickListener.orderView, "");
			// -1 is the value OrderCouponItemClickListener stores when no coupon is chosen.
			if (WeShopOrderSubmitView.getCouponId(clickListener.orderView) != -1)
				WeShopOrderSubmitView.appendDeliver(clickListener.orderView, (Object) ("&couponId=" + WeShopOrderSubmitView.getCouponId(clickListener.orderView)));
			
			BaseActivity activity = WeShopOrderSubmitView.getActivity(clickListener.orderView);
			int quantity = WeShopOrderSubmitView.getOrderItem(clickListener.orderView).count;
			long itemId = WeShopOrderSubmitView.getOrderItem(clickListener.orderView).itemId;
			long skuId = WeShopOrderSubmitView.getOrderItem(clickListener.orderView).skuId;
			String buyComment = WeShopOrderSubmitView.getBuyComment(clickListener.orderView);
			long receiverId = WeShopOrderSubmitView.getReceiverId(clickListener.orderView);
			String identity = WeShopOrderSubmitView.getOrderInfo(clickListener.orderView).orderIdentity;
			String deliver = WeShopOrderSubmitView.getDeliver(clickListener.orderView);
			// With count 2, item 15 and sku 7, the query starts ?BuyCount=2&ItemId=15&SkuId=7.
			// BuyComment is URL-encoded with the platform default charset of the one-argument
			// URLEncoder.encode, and the common params come last.
			StringBuilder urlBuilder = new StringBuilder();
			urlBuilder.append(AppConfig.getServerUrl(activity, ""));
			urlBuilder.append("/weshop/order/WsOrderSubmit.");
			urlBuilder.append(AppConfig.pageExtension);
			urlBuilder.append("?BuyCount=");
			urlBuilder.append(quantity);
			urlBuilder.append("&ItemId=");
			urlBuilder.append(itemId);
			urlBuilder.append("&SkuId=");
			urlBuilder.append(skuId);
			urlBuilder.append("&BuyComment=");
			urlBuilder.append(URLEncoder.encode(buyComment));
			urlBuilder.append("&ReceiverId=");
			urlBuilder.append(receiverId);
			urlBuilder.append("&OrderIdentity=");
			urlBuilder.append(identity);
			urlBuilder.append("&deliver=");
			urlBuilder.append(deliver);
			urlBuilder.append(AppConfig.getCommonParams(activity));
			OrderSubmitResult submitStatus = new OrderSubmitResult(HttpClient.request(activity, urlBuilder.toString(), 0, true, false));
			// The dialog is closed before the status is checked, so it closes on success and on
			// refusal alike.
			WeShopOrderSubmitView.getLoadingDialog(clickListener.orderView).dismiss();
			
			if (submitStatus.status.success)
			{
				// Both screens use request code 60234 and take the seller uid from the first shop;
				// an order info with no shops throws here and ends in the catch block's failure
				// message.
				if (submitStatus.needPay)
				{
					Intent intent = new Intent(WeShopOrderSubmitView.getActivity(clickListener.orderView), WeShopPayActivity.class);
					intent.putExtra("toUID", ((ShopInfo) WeShopOrderSubmitView.getOrderInfo(clickListener.orderView).shops.get(0)).sellerUid);
					intent.putExtra("TID", submitStatus.tid);
					intent.putExtra("PayTypeList", submitStatus.payTypes);
					WeShopOrderSubmitView.getActivity(clickListener.orderView).startActivityForResult(intent, 60234);
				}
				else
				{
					Intent intent = new Intent(WeShopOrderSubmitView.getActivity(clickListener.orderView), BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					actionItem.actionType = 200003;
					intent.putExtra("buyok", paramStatus);
					intent.putExtra("toUID", ((ShopInfo) WeShopOrderSubmitView.getOrderInfo(clickListener.orderView).shops.get(0)).sellerUid);
					intent.putExtra("ActionItem", actionItem);
					WeShopOrderSubmitView.getActivity(clickListener.orderView).startActivityForResult(intent, 60234);
				}
			}
			else
			{
				// A refused order reaches the user only through the handler, so the message is
				// shown on the handler's thread.
				WeShopOrderSubmitView.getHandler(clickListener.orderView).post(new SubmitOrderResultRunnable(this, submitStatus));
			}
		}
		catch (Exception e)
		{
			// On any exception the dialog is still dismissed and the user is told that it failed.
			WeShopOrderSubmitView.getLoadingDialog(clickListener.orderView).dismiss();
			e.printStackTrace();
			final BaseActivity activity = WeShopOrderSubmitView.getActivity(clickListener.orderView);
			WeShopOrderSubmitView.getHandler(clickListener.orderView).post(() -> WeShopOrderSubmitView.showMessage(clickListener.orderView, activity, activity.getString(R.string.api_load_fail)));
		}
	}
}
