/*
 * Click handler that builds an action of type 232 with parameter FilterType=3, records that id on
 * the view, and runs a new MyOrderLoadTask with it on the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopUserInfoView;

public final class UserInfoFilterType3ClickListener implements View.OnClickListener {

	private WeShopUserInfoView view;

	/**
	 * Holds the view whose activity and last action id each click uses.
	 */
	public UserInfoFilterType3ClickListener(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View arg0) {
		ActionItem item = new ActionItem();
		item.actionType = 232;
		// Kept equal to item.actionType so the view knows which action ran.
		WeShopUserInfoView.setLastActionId(view, 232);
		item.actionParam = "FilterType=3";
		new MyOrderLoadTask(WeShopUserInfoView.getActivity(view), item, 1, null, null,
				null).execute();
	}

}
