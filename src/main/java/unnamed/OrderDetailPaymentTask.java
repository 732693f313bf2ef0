package unnamed;

import cn.zhui.client3780845.view.WeShopOrderDetailPage;

/**
 * Would start the page's load task, but only when the given code is 60235.
 */
final class OrderDetailPaymentTask implements Runnable {
    private OrderDetailResultListener listener;
    private int requestCode;

    OrderDetailPaymentTask(OrderDetailResultListener listener, int requestCode) {
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        // The listener passes 60234, so this check cannot match from that path.
        if (this.requestCode == 60235)
            new Thread(WeShopOrderDetailPage.getLoadTask(this.listener.page)).start();
    }
}
