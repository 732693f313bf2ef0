/*
 * Submits the cart as an order. It builds the seller-comment and coupon query parts, sends them to
 * the submit page with the cart id, receiver id and order identity, and acts on the parsed
 * response. It reaches the cart view through the CheckoutRunnable that created it and closes the
 * loading dialog shown by CheckoutClickListener. Success sets a result on the activity and opens
 * payment or a done screen; a rejection or an exception posts a message to the view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.WeShopPayActivity;
import cn.zhui.client3780845.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class OrderSubmitTask
    implements Runnable
{

    final CheckoutRunnable runnable;

    OrderSubmitTask(CheckoutRunnable checkoutrunnable)
    {
        runnable = checkoutrunnable;
    }

    @Override
    public final void run()
    {
        // i walks the item states and j walks the seller remarks; both start at zero and serve
        // only the loops below.
        int i = 0;
        int j = 0;
        try
        {
            // Empty remarks are skipped; each other remark adds "&sellerComment_<count>=<encoded
            // text>". What an earlier attempt added is cleared first.
            WeShopOrderCartView.setSellerCommentParams(runnable.checkout.view, "");
            WeShopOrderCartView.setCouponParams(runnable.checkout.view, "");
            for (; j < runnable.checkout.view.sellerRemarks.size(); j++)
            {
                // The remark is compared with equals, so a null remark throws and ends in the
                // catch block below.
                if (!runnable.checkout.view.sellerRemarks.get(j).remark.equals(""))
                {
                    // e.g. the remark "fast please" with count 2 adds
                    // "&sellerComment_2=fast+please", since URLEncoder turns spaces into '+'.
                    WeShopOrderCartView.appendSellerComment(runnable.checkout.view, "&sellerComment_" + runnable.checkout.view.sellerRemarks.get(Integer.valueOf(j)).count + "=" + URLEncoder.encode(runnable.checkout.view.sellerRemarks.get(Integer.valueOf(j)).remark));
                }
            }
            for (; i < runnable.checkout.view.itemStates.size(); i++)
            {
                // Only selected states whose chosen id is not -1 add a part; e.g. index 1 with
                // selectedId 57 adds "&counponId_1=57".
                if (runnable.checkout.view.itemStates.get(i).selected && runnable.checkout.view.itemStates.get(Integer.valueOf(i)).selectedId != -1)
                {
                    WeShopOrderCartView.appendCouponParam(runnable.checkout.view, "&counponId_" + runnable.checkout.view.itemStates.get(Integer.valueOf(i)).index + "=" + runnable.checkout.view.itemStates.get(Integer.valueOf(i)).selectedId);
                }
            }
            BaseActivity baseactivity = WeShopOrderCartView.getActivity(runnable.checkout.view);
            String cartId = WeShopOrderCartView.getCartId(runnable.checkout.view);
            String commentParams = WeShopOrderCartView.getSellerCommentParams(runnable.checkout.view);
            String couponParams = WeShopOrderCartView.getCouponParams(runnable.checkout.view);
            long receiverId = WeShopOrderCartView.getReceiverId(runnable.checkout.view);
            String identity = WeShopOrderCartView.getCartInfo(runnable.checkout.view).orderIdentity;
            // The comment and coupon parts already begin with '&', so they follow CartID directly,
            // and an empty part adds nothing.
            String url = AppConfig.getServerUrl(baseactivity, "") + "/weshop/order/WsOrderCartSubmit." + AppConfig.pageExtension + "?CartID=" + cartId + commentParams + couponParams + "&ReceiverId=" + receiverId + "&OrderIdentity=" + identity + AppConfig.getCommonParams(baseactivity);
            OrderSubmitResponse response = new OrderSubmitResponse(HttpClient.request(baseactivity, url, 0, true, false));
            // The dialog is closed before the result is checked, so both success and rejection
            // leave it closed.
            WeShopOrderCartView.getLoadingDialog(runnable.checkout.view).dismiss();
            if (response.result.success)
            {
                Intent intent = new Intent();
                // The activity result is set on every success, whether or not payment follows.
                WeShopOrderCartView.getActivity(runnable.checkout.view).setResult(10009, intent);
                // When payment is needed, the response's tids and pay type list go to
                // WeShopPayActivity. Otherwise BaseActivity opens with a buyok flag and an
                // ActionItem of type 200003. Both use request code 60234.
                if (response.needPay)
                {
                    Intent payIntent = new Intent(WeShopOrderCartView.getActivity(runnable.checkout.view), cn.zhui.client3780845.WeShopPayActivity.class);
                    payIntent.putExtra("TIDs", response.tids);
                    payIntent.putExtra("PayTypeList", response.payTypeList);
                    WeShopOrderCartView.getActivity(runnable.checkout.view).startActivityForResult(payIntent, 60234);
                } else
                {
                    Intent doneIntent = new Intent(WeShopOrderCartView.getActivity(runnable.checkout.view), cn.zhui.client3780845.BaseActivity.class);
                    ActionItem actionitem = new ActionItem();
                    actionitem.actionType = 200003;
                    doneIntent.putExtra("buyok", true);
                    doneIntent.putExtra("ActionItem", actionitem);
                    WeShopOrderCartView.getActivity(runnable.checkout.view).startActivityForResult(doneIntent, 60234);
                }
            } else
            {
                // The rejection message is posted to the view's handler rather than shown from
                // here.
                WeShopOrderCartView.getHandler(runnable.checkout.view).post(new OrderSubmitFailureRunnable(this, response));
            }
        }
        catch (Exception exception)
        {
            // Exceptions close the dialog and tell the user that the submit failed.
            WeShopOrderCartView.getLoadingDialog(runnable.checkout.view).dismiss();
            exception.printStackTrace();
            // The activity goes into a final local for the posted lambda, which shows the generic
            // load-failure string.
            final BaseActivity activity = WeShopOrderCartView.getActivity(runnable.checkout.view);
            WeShopOrderCartView.getHandler(runnable.checkout.view).post(() -> WeShopOrderCartView.showMessage(runnable.checkout.view, activity, activity.getString(R.string.api_load_fail)));
        }
    }
}
