/*
 * Starts the stored action item through ActionLauncher with the page's activity and a null third
 * argument on each click; the page supplies only the activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopOrderDetailPage;

public final class OrderDetailSecondActionListener
        implements android.view.View.OnClickListener {
    private ActionItem item;
    private WeShopOrderDetailPage page;

    public OrderDetailSecondActionListener(WeShopOrderDetailPage page, ActionItem item) {
        this.page = page;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.startAction(WeShopOrderDetailPage.getActivity(this.page), this.item, null);
    }
}
