/*
 * Main-thread step posted by OrderLoadTask when fetching orders throws; it shows the exception's
 * message on the my-order view.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopMyOrderView;

final class OrderLoadError
    implements Runnable
{

    private Exception exception;

    private OrderLoadTask task;

    OrderLoadError(OrderLoadTask orderloadtask, Exception exception1)
    {
        task = orderloadtask;
        exception = exception1;
    }

    @Override
    public final void run()
    {
        WeShopMyOrderView.showMessage(task.view, WeShopMyOrderView.getActivity(task.view), exception.getMessage());
    }
}
