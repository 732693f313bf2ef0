/*
 * Copies a shop's remark field into that shop's seller remark on every change. The text goes into
 * the CartSelection that the order view's sellerRemarks holds for the line's group id. The other
 * two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps what the user writes to a shop as that shop's seller remark.
 */
final class CartItemTextWatcher implements TextWatcher {
	private final OrderCartAdapter adapter;
	private final CartItem item;

	CartItemTextWatcher(OrderCartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Expects sellerRemarks to already hold an entry for item.groupId; a missing one makes this
	 * line throw.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		((CartSelection) adapter.view.sellerRemarks.get(item.groupId)).remark = s.toString();
	}
}
