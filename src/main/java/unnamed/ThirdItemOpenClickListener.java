/*
 * Launches the action item of the third shop menu entry on the item detail page, with no network
 * check. The menu must hold at least three entries.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class ThirdItemOpenClickListener implements android.view.View.OnClickListener {
    private WeShopDetailPageView view;

    public ThirdItemOpenClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

    @Override
    public final void onClick(View v) {
        ActionLauncher.startAction(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).shopMenu.get(2).actionItem, null);
    }
}
