/*
 * Shows the exception's message on the detail page; OrderDetailLoader posts it to the page's
 * handler when fetching the detail throws.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask implements Runnable {
    private OrderDetailLoader loader;
    private Exception error;

    OrderDetailErrorTask(OrderDetailLoader orderDetailLoader, Exception e) {
        this.loader = orderDetailLoader;
        this.error = e;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showMessage(this.loader.page, WeShopOrderDetailPage.getActivity(this.loader.page), error.getMessage());
    }
}
