/*
 * Starts the action item given at construction through ActionLauncher, with the page's activity
 * and a null third argument, each time the view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopOrderDetailPage;

public final class OrderDetailFirstActionListener
        implements android.view.View.OnClickListener {
    private ActionItem item;
    private WeShopOrderDetailPage page;

    public OrderDetailFirstActionListener(WeShopOrderDetailPage page, ActionItem item) {
        this.page = page;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.startAction(WeShopOrderDetailPage.getActivity(this.page), this.item, null);
    }
}
