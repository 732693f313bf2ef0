/*
 * Launches an action of type 200010 for the shop on the detail page, with the shop id as its
 * shopId parameter. Example: shopId 7 gives &shopId=7. No network check is made.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class ShopIdActionClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShopIdActionClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

    @Override
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.actionType = 200010;
        action.actionParam = "&shopId=" + WeShopDetailPageView.getDetail(view).shop.shopId;
        ActionLauncher.startAction(WeShopDetailPageView.getActivity(view), action, null);
    }
}
