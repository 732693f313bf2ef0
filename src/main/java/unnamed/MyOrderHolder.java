package unnamed;

import cn.zhui.client3780845.view.WeShopMyOrderView;

public class MyOrderHolder {
	
	public final WeShopMyOrderView view;
	
	public MyOrderHolder(WeShopMyOrderView view) {
		this.view = view;
	}
	
	public void showOrder(OrderGroup info) {
		view.showOrder(info);
	}
}
