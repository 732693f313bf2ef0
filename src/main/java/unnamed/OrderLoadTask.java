/*
 * Fetches one page of the user's orders, twenty per page, for the view's filter and page index,
 * and stores the response on the view. The loading flag is set for the whole fetch. On success,
 * onOrdersLoaded takes over; an exception resets the flag and posts OrderLoadError to the view's
 * handler.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopMyOrderView;

public final class OrderLoadTask
    implements Runnable
{

    final WeShopMyOrderView view;

    public OrderLoadTask(WeShopMyOrderView weshopmyorderview)
    {
        view = weshopmyorderview;
    }

    @Override
    public final void run()
    {
        WeShopMyOrderView.setLoading(view, true);
        try
        {
            WeShopMyOrderView.setOrderResponse(view, ApiClient.getMyOrders(WeShopMyOrderView.getActivity(view), WeShopMyOrderView.getFilter(view), 20, WeShopMyOrderView.getPageIndex(view)));
            // A failure sent by the server clears the loading flag too, so paging can retry.
            if (!WeShopMyOrderView.getOrderResponse(view).status.success)
            {
                WeShopMyOrderView.setLoading(view, false);
                WeShopMyOrderView.getHandler(view).post(new OrderLoadSuccess(this));
            } else
            {
                WeShopMyOrderView.onOrdersLoaded(view);
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            WeShopMyOrderView.setLoading(view, false);
            WeShopMyOrderView.getHandler(view).post(new OrderLoadError(this, exception));
            return;
        }
    }
}
