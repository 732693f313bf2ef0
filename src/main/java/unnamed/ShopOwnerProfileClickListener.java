/*
 * Launches an action of type 200009 with hpUid set to the shop's ownerUserId, where
 * OwnerProfileClickListener uses the shop's userId. Example: ownerUserId 12 gives &hpUid=12.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

/**
 * 打开商品页面的商店个人空间
 *
 */
public final class ShopOwnerProfileClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShopOwnerProfileClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

    @Override
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.actionType = 200009;
        action.actionParam = "&hpUid=" + WeShopDetailPageView.getDetail(view).shop.ownerUserId;
        ActionLauncher.startAction(WeShopDetailPageView.getActivity(view), action, null);
    }
}
