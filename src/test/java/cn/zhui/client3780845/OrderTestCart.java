package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class OrderTestCart extends OrderTestBase {

	@Test
	public void cartGroupsLinesByShopAndTotalsTheChecked() throws Exception {
		start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ShopCartListInfo", ApiClient.getShopCart(RuntimeEnvironment.getApplication()));
		BaseActivity cart = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		ListView list = (ListView) cart.findViewById(R.id.listView_cart);
		assertEquals(4, list.getCount());
		assertEquals("Tea House", row(list, 0, R.id.layout_cart_item_text_title));
		assertEquals("Green tea", row(list, 1, R.id.layout_cart_item_text));
		row(list, 1).findViewById(R.id.layout_cart_item_left_container).performClick();
		assertEquals("50.00", text(cart, R.id.cart_total));
		cart.findViewById(R.id.rl_checkbutton).performClick();
		assertEquals("62.50", text(cart, R.id.cart_total));
		cart.findViewById(R.id.cart_checkout).performClick();
		BaseActivity checkout = next(cart, BaseActivity.class);
		assertEquals("¥62.50", text(checkout, R.id.order_cart_total));
	}
}
