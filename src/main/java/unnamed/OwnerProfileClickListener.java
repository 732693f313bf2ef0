/*
 * Builds an action of type 200009 whose parameter is hpUid set to the shop's userId, and launches
 * it from the detail page's activity. Example: userId 15 gives &hpUid=15.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

// 打开描述页的用户个人空间
public final class OwnerProfileClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public OwnerProfileClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

    @Override
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.actionType = 200009;
        action.actionParam = "&hpUid=" + WeShopDetailPageView.getDetail(view).shop.userId;
        ActionLauncher.startAction(WeShopDetailPageView.getActivity(view), action, null);
    }
}
