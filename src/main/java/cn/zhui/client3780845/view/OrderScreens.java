/*
 * Chooses one order screen from the extras in a host activity's intent, binds it to the
 * deserialized data and installs it as the host's content. The extras are tested in a fixed order,
 * so an intent that carries several of them gets the first match: the shopping cart comes before
 * the order cart, and so on down to logistics. With none of them, the host's action type 200003
 * selects the finish screen; otherwise show returns false and leaves the host as it was.
 */
package cn.zhui.client3780845.view;

import android.content.Intent;

import cn.zhui.client3780845.BaseActivity;
import unnamed.LogisticResult;
import unnamed.MyOrderResult;
import unnamed.OrderCartResult;
import unnamed.OrderDetail;
import unnamed.OrderSubmitResult;
import unnamed.ShopCartResult;

/**
 * Shows the cart and order screen that a host's intent carries data for.
 */
public final class OrderScreens {

	private OrderScreens() {
	}

	/** True when the intent was for one of these screens, now bound and shown in host. */
	public static boolean show(BaseActivity host, Intent intent) {
		// Each branch assigns a different OrderView subclass here, so the one setContent call at
		// the end serves them all.
		OrderView view;
		if (intent.hasExtra("ShopCartListInfo")) {
			WeShopCartView cart = new WeShopCartView(host);
			cart.bind(host, (ShopCartResult) intent.getSerializableExtra("ShopCartListInfo"));
			view = cart;
		} else if (intent.hasExtra("OrderCartInfo")) {
			WeShopOrderCartView cart = new WeShopOrderCartView(host);
			cart.bind(host, (OrderCartResult) intent.getSerializableExtra("OrderCartInfo"));
			view = cart;
		} else if (intent.hasExtra("WsOrderInfo")) {
			WeShopOrderSubmitView submit = new WeShopOrderSubmitView(host);
			submit.bind(host, (OrderSubmitResult) intent.getSerializableExtra("WsOrderInfo"));
			view = submit;
		} else if (intent.hasExtra("Order")) {
			WeShopMyOrderView orders = new WeShopMyOrderView(host);
			orders.bind(host, (MyOrderResult) intent.getSerializableExtra("Order"), intent.getStringExtra("hintStr"), intent.getStringExtra("ActionParam"));
			view = orders;
		} else if (intent.hasExtra("OrderDetailInfo")) {
			WeShopOrderDetailPage detail = new WeShopOrderDetailPage(host);
			detail.bind(host, (OrderDetail) intent.getSerializableExtra("OrderDetailInfo"));
			view = detail;
		} else if (intent.hasExtra("LogisticInfo")) {
			WeShopLogisticView logistic = new WeShopLogisticView(host);
			logistic.bind(host, (LogisticResult) intent.getSerializableExtra("LogisticInfo"));
			view = logistic;
		} else if (host.actionItem != null && host.actionItem.actionType == 200003) {
			WeShopFinishView finish = new WeShopFinishView(host);
			finish.bind(host, intent.getBooleanExtra("buyok", false), intent.getLongExtra("toUID", 0));
			view = finish;
		} else {
			return false;
		}
		host.setContent(view);
		return true;
	}
}
