/*
 * On click, marks the detail's second action (index 1) disabled and then starts that same action,
 * so it reaches ActionLauncher with enabled false. The action list must hold an entry at index 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopOrderDetailPage;

public final class OrderDetailResubmitListener
        implements android.view.View.OnClickListener {
    private WeShopOrderDetailPage page;

    public OrderDetailResubmitListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        ((ActionItem) WeShopOrderDetailPage.getDetail(this.page).actions.get(1)).enabled = false;
        ActionLauncher.startAction(WeShopOrderDetailPage.getActivity(this.page), (ActionItem) WeShopOrderDetailPage.getDetail(this.page).actions.get(1), null);
    }
}
