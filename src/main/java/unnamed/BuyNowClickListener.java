/*
 * Click handler for the detail page's buy button. When the network is available, it starts the
 * item's buy action through ActionLauncher on the detail page's activity. When it is not, the
 * click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class BuyNowClickListener implements View.OnClickListener { 
    private WeShopDetailPageView view;

    public BuyNowClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    @Override
    public void onClick(View v) {
        if(NetworkUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(view))) {
            ActionLauncher.startAction(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).item.buyAction, null);
        }
    }

}
