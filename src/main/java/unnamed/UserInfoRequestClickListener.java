/*
 * Click handler that records action id 241 on the view and starts that action through
 * ActionLauncher on the view's activity, with no extra parameter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopUserInfoView;

public final class UserInfoRequestClickListener implements View.OnClickListener {

	private WeShopUserInfoView view;

	public UserInfoRequestClickListener(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View arg0) {
		ActionItem item = new ActionItem();
		item.actionType = 241;
		// Kept equal to item.actionType so the view knows which action ran.
		WeShopUserInfoView.setLastActionId(view, 241);
		ActionLauncher.startAction(WeShopUserInfoView.getActivity(view), item, null);
	}

}
