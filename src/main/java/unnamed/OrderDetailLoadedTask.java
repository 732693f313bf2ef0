/*
 * Shows the status message of the page's loaded detail; OrderDetailLoader posts it when the
 * response reports no success.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopOrderDetailPage;

final class OrderDetailLoadedTask implements Runnable {
    private OrderDetailLoader loader;

    OrderDetailLoadedTask(OrderDetailLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showMessage(this.loader.page, WeShopOrderDetailPage.getActivity(this.loader.page), WeShopOrderDetailPage.getDetail(this.loader.page).status.message);
    }
}
