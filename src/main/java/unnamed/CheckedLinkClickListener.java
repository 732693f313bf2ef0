/*
 * Click handler on the item detail page. It hands the shop's action item to ActionLauncher with
 * the page's activity, and ignores the click when no network is available.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class CheckedLinkClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public CheckedLinkClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

    @Override
    public final void onClick(View v) {
        if (NetworkUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(view))) {
            ActionLauncher.startAction(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).shop.actionItem, null);
        }
    }
}
