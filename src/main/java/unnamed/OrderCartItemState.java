/*
 * Selection state for one cart group: selectedId -1 with selected false means nothing picked, as
 * OrderCartItemClickListener sets them.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopOrderCartView;

public final class OrderCartItemState {

	public int index;

	public boolean selected = false;

	public int selectedId = -1;

	public OrderCartItemState(WeShopOrderCartView cartView) {
	}
}
