/*
 * Changes a cart line's quantity. A click finds the focused line of the cart view and asks for a
 * number in a dialog. On OK the number is sent from a background thread: success reloads the cart,
 * and failure posts the server's message back through the view's handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3780845.view.WeShopCartView;

/**
 * Changes the quantity of the touched line: asks for the new count, saves it on the server and
 * reloads the cart.
 */
final class CartItemClickListener implements View.OnClickListener {
	private final ShopCartAdapter adapter;

	CartItemClickListener(ShopCartAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// A negative position means no line has focus, so no dialog opens.
		int position = WeShopCartView.getFocusPosition(adapter.view);
		if (position < 0)
			return;
		final CartItem item = adapter.items.get(position);
		final EditText input = new EditText(adapter.activity);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setText(String.valueOf(item.discount));
		new AlertDialog.Builder(adapter.activity).setTitle(item.title).setView(input).setNegativeButton(cn.zhui.client3780845.R.string.Cancel, null).setPositiveButton(cn.zhui.client3780845.R.string.Ok, (dialog, which) -> {
			final int count;
			try {
				// Empty text, or a number too large for an int, throws here; the dialog then
				// closes without sending anything.
				count = Integer.parseInt(input.getText().toString());
			} catch (NumberFormatException e) {
				return;
			}
			new Thread(() -> {
				try {
					ActionResult result = ApiClient.updateCartLine(adapter.activity, item.id, count);
					if (result.success)
						WeShopCartView.reloadCart(adapter.view);
					else
						WeShopCartView.getHandler(adapter.view).post(() -> WeShopCartView.showMessage(adapter.view, adapter.activity, result.message));
				} catch (Exception e) {
					// Failures of the request are only printed, and the user sees nothing.
					e.printStackTrace();
				}
			}).start();
		}).show();
	}
}
