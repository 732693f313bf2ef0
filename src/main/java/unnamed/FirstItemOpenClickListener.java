/*
 * Launches the action item of the first shop menu entry on the item detail page, with no network
 * check. The menu must hold at least one entry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class FirstItemOpenClickListener implements android.view.View.OnClickListener {
    private WeShopDetailPageView view;

    public FirstItemOpenClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

    @Override
    public final void onClick(View v) {
        ActionLauncher.startAction(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).shopMenu.get(0).actionItem, null);
    }
}
