package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopCartView;

/**
 * The line's "remove" tag: takes the line out of the cart on the server, then reloads the cart.
 */
final class CartItemTagClickListener implements View.OnClickListener {
	private final ShopCartAdapter adapter;
	private final CartItem item;

	/**
	 * position is accepted but not kept.
	 */
	CartItemTagClickListener(ShopCartAdapter adapter, CartItem item, int position) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The request runs off the main thread. A failure posts the server message back through
		// the view's handler, and exceptions are only printed.
		new Thread(() -> {
			try {
				ActionResult result = ApiClient.removeCartLine(adapter.activity, item.id);
				if (result.success)
					WeShopCartView.reloadCart(adapter.view);
				else
					WeShopCartView.getHandler(adapter.view).post(() -> WeShopCartView.showMessage(adapter.view, adapter.activity, result.message));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
	}
}
