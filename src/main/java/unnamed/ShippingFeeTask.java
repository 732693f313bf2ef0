/*
 * Background step that asks the server for the cart's shipping fees for the chosen receiver's
 * city, then posts the parsed response to the cart view's handler as a ShippingFeeResult.
 */
package unnamed;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopOrderCartView;

final class ShippingFeeTask
    implements Runnable
{

    final ReceiverResultListener owner;
    private ReceiverInfo receiver;

    ShippingFeeTask(ReceiverResultListener receiverresultlistener, ReceiverInfo receiverinfo)
    {
        owner = receiverresultlistener;
        receiver = receiverinfo;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity baseactivity = WeShopOrderCartView.getActivity(owner.view);
            String cartId = WeShopOrderCartView.getCartId(owner.view);
            int cityId = receiver.city;
            // The receiver id comes from the view, which ReceiverResultListener set before
            // starting this task; the city comes from the ReceiverInfo passed in.
            long receiverId = WeShopOrderCartView.getReceiverId(owner.view);
            String url = AppConfig.getServerUrl(baseactivity, "");
            url = url + "/weshop/order/WsOrderCartYunfeiCalculator." + AppConfig.pageExtension + "?&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + AppConfig.getCommonParams(baseactivity);
            ShippingFeeResponse response = new ShippingFeeResponse(HttpClient.request(baseactivity, url, 0, true, false));
            WeShopOrderCartView.getHandler(owner.view).post(new ShippingFeeResult(this, response));
            return;
        }
        catch (Exception exception)
        {
            // On an exception nothing is posted, so the cart keeps its previous fees and total.
            exception.printStackTrace();
        }
    }
}
