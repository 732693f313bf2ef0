package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopCartView;

/**
 * Opens the line's item; the cart reloads when that page returns, since it may have changed it.
 */
final class CartItemDetailClickListener implements View.OnClickListener {
	private final ShopCartAdapter adapter;
	private final CartItem item;

	CartItemDetailClickListener(ShopCartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Set before leaving, so the cart reloads when the item page returns.
		WeShopCartView.setPendingRefresh(adapter.view, true);
		ActionItem open = new ActionItem();
		open.actionType = 202;
		open.title = item.title;
		// The item goes in the parameter, for example ItemID=1024.
		open.actionParam = "ItemID=" + item.itemId;
		ActionLauncher.startAction(adapter.activity, open, null);
	}
}
