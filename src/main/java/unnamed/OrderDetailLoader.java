/*
 * Fetches the order detail for the activity's actionItem.actionParam on whatever thread runs it
 * and stores the result on the page. An unsuccessful status or a thrown exception posts a message
 * task to the page's handler.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopOrderDetailPage;

public final class OrderDetailLoader implements Runnable {
    final WeShopOrderDetailPage page;

    public OrderDetailLoader(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        try {
            WeShopOrderDetailPage.setDetail(page, ApiClient.getOrderDetail(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getActivity(this.page).actionItem.actionParam));
            if (!WeShopOrderDetailPage.getDetail(this.page).status.success) {
                WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailLoadedTask(this));
            } else {
                // Unlike the failure paths, this runs on the loader's own thread rather than being
                // posted to the handler.
                this.page.onDetailLoaded();
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailErrorTask(this, e));
        }
    }
}
