/*
 * Main-thread step posted by OrderSubmitTask when the server rejects the order; it shows the
 * response's result message on the cart view, which it reaches through the task's checkout chain.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopOrderCartView;

final class OrderSubmitFailureRunnable
    implements Runnable
{

    private OrderSubmitTask task;

    private OrderSubmitResponse result;

    OrderSubmitFailureRunnable(OrderSubmitTask ordersubmittask, OrderSubmitResponse ordersubmitresponse)
    {
        task = ordersubmittask;
        result = ordersubmitresponse;
    }

    @Override
    public final void run()
    {
        WeShopOrderCartView.showMessage(task.runnable.checkout.view, WeShopOrderCartView.getActivity(task.runnable.checkout.view), result.result.message);
    }
}
