/*
 * Forwards an order group to the held WeShopMyOrderView for display.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopMyOrderView;

public class MyOrderAdapterHelper {
	
	public final WeShopMyOrderView view;
	
	public MyOrderAdapterHelper(WeShopMyOrderView view) {
		this.view = view;
	}
	
	public void showOrder(OrderGroup info) {
		view.showOrder(info);
	}
}
