/*
 * Cancel hook for the detail page. It calls cancel(true) on the cart-count task and on the
 * detail-extra task, skipping either one that is still null.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class TaskCancelListener implements Cancelable { 
    private WeShopDetailPageView view;

    public TaskCancelListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    @Override
    public void cancel() {
        if(WeShopDetailPageView.getCartCountTask(view) != null) {
            WeShopDetailPageView.getCartCountTask(view).cancel(true);
        }
        if(WeShopDetailPageView.getDetailExtraTask(view) != null) {
            WeShopDetailPageView.getDetailExtraTask(view).cancel(true);
        }
    }

}
