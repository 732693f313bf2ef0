/*
 * Main-thread step posted by OrderLoadTask when the server reports failure; it shows the status
 * message of the stored order response.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopMyOrderView;

final class OrderLoadSuccess
    implements Runnable
{

    private OrderLoadTask task;

    OrderLoadSuccess(OrderLoadTask orderloadtask)
    {
        task = orderloadtask;
    }

    @Override
    public final void run()
    {
        WeShopMyOrderView.showMessage(task.view, WeShopMyOrderView.getActivity(task.view), WeShopMyOrderView.getOrderResponse(task.view).status.message);
    }
}
