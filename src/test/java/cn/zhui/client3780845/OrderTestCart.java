package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class OrderTestCart extends OrderTestBase {

	@Test
	public void cartGroupsLinesByShopAndTotalsTheChecked() throws Exception {
		start();
		secondShop();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ShopCartListInfo", ApiClient.getShopCart(RuntimeEnvironment.getApplication()));
		BaseActivity cart = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		ListView list = (ListView) cart.findViewById(R.id.listView_cart);
		assertEquals(5, list.getCount());
		assertEquals("West Lake Tea", row(list, 0, R.id.layout_cart_item_text_title));
		assertEquals("Longjing tea", row(list, 1, R.id.layout_cart_item_text));
		row(list, 1).findViewById(R.id.layout_cart_item_left_container).performClick();
		assertEquals("25.00", text(cart, R.id.cart_total));
		cart.findViewById(R.id.rl_checkbutton).performClick();
		assertEquals("55.50", text(cart, R.id.cart_total));
		cart.findViewById(R.id.cart_checkout).performClick();
		BaseActivity checkout = next(cart, BaseActivity.class);
		TestServer.waitFor(() -> text(checkout, R.id.order_cart_total).equals("¥66.50"));
		ListView rows = (ListView) checkout.findViewById(R.id.order_cart_list);
		row(rows, 0).findViewById(R.id.cart_goods_coupon_row).performClick();
		ListView coupons = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_list);
		shadowOf(coupons).performItemClick(1);
		assertEquals("¥61.50", text(checkout, R.id.order_cart_total));
		checkout.findViewById(R.id.order_cart_submit).performClick();
		next(checkout, WeShopPayActivity.class);
		assertEquals(44.0, order(2).get("Total"));
		assertEquals(17.5, order(3).get("Total"));
		assertEquals(0, list("carts", "guest").size());
	}
}
