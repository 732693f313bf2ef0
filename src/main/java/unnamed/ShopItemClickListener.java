/*
 * Opens the detail for a tapped shop by running ShopDetailTask with an action item of type 281 and
 * the tapped shop's id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3780845.view.WeShopAroundView;

public final class ShopItemClickListener implements
		AdapterView.OnItemClickListener {
	private WeShopAroundView view;

	public ShopItemClickListener(WeShopAroundView aroundView) {
		this.view = aroundView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View clickedView, int position,
			long id) {

		ActionItem actionInfo = new ActionItem();
		actionInfo.actionType = 281;
		// The position indexes the same shop list that the adapter shows, because
		// ShopListUpdateTask builds the adapter over getShops.
		int shopId = WeShopAroundView.getShops(view).get(position).id;
		new ShopDetailTask(WeShopAroundView.getActivity(view), actionInfo, 1, shopId, null, null,
				null).execute();

	}
}
