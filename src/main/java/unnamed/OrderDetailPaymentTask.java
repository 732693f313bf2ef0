package unnamed;

import cn.zhui.client3780845.view.WeShopOrderDetailPage;

/**
 * Reloads the order detail when the returning screen's result code is 60235 (paid or changed).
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
        if (this.requestCode == 60235)
            new Thread(WeShopOrderDetailPage.getLoadTask(this.listener.page)).start();
    }
}
