/*
 * Click handler on the item detail page. When a network is available, it looks up the detail's
 * shop and launches its action item from the page's activity. Offline clicks are ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

/**
 * 打开商品页面的来源商店
 *
 */
public final class CheckedShopLinkClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public CheckedShopLinkClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

    @Override
    public final void onClick(View v) {
        if (NetworkUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(view))) {
            ActionLauncher.startAction(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).shop.actionItem, null);
        }
    }
}
