/*
 * Click handler that starts the detail's actionInfo action through ActionLauncher on the page's
 * activity. Unlike the buy and comment handlers, it does no network check first.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class DetailActionClickListener implements View.OnClickListener { 
    private WeShopDetailPageView view;

    public DetailActionClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }
    @Override
    public void onClick(View v) {
        ActionLauncher.startAction(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).actionInfo.action, null);
    }

}
