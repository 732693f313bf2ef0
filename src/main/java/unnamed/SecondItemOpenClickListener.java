/*
 * Launches the action item of the second shop menu entry on the item detail page, with no network
 * check. The menu must hold at least two entries.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class SecondItemOpenClickListener implements android.view.View.OnClickListener {
    private WeShopDetailPageView view;

    public SecondItemOpenClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

    @Override
    public final void onClick(View v) {
        ActionLauncher.startAction(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).shopMenu.get(1).actionItem, null);
    }
}
