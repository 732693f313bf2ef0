package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopUserInfoView;

/**
 * Loads the order list (action 232) filtered by FilterType=4, starting at page 1.
 */
public final class FilterType4ClickListener implements View.OnClickListener {

	private WeShopUserInfoView view;

	public FilterType4ClickListener(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View arg0) {
		ActionItem item = new ActionItem();
		item.funcId = 232;
		// Kept equal to item.funcId so the view knows which action ran.
		WeShopUserInfoView.setFuncId(view, 232);
		item.params = "FilterType=4";
		new MyOrderLoadTask(WeShopUserInfoView.getActivity(view), item, 1, null, null,
				null).execute();
	}

}
