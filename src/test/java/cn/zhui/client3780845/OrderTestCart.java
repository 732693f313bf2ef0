/*
 * Exercises the cart screen, opened as action 250, and the checkout it leads to, mostly with
 * secondShop added so the guest's cart spans two shops. The cart totals only checked lines.
 * Checkout prices per shop and takes one coupon and one remark per shop. Submitting creates one
 * order per shop, orders 2 and 3, before WeShopPayActivity starts. Choices are made through list
 * rows fetched with row(), which populates the ListView first.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrderTestCart extends OrderTestBase {

	/** Picks the first shop's coupon at position, and answers what its row then shows. */
	private static String pickCoupon(ListView rows, int position) throws Exception {
		// Row 1 is the first shop's coupon row in the checkout list.
		row(rows, 1).findViewById(R.id.cart_goods_coupon_row).performClick();
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_list)).performItemClick(position);
		// The row text is read only after the dialog closes, once the choice has been applied.
		TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		return row(rows, 1, R.id.cart_goods_coupon_text);
	}

	@Test
	public void cartGroupsLinesByShopAndTotalsTheChecked() throws Exception {
		start();
		secondShop();
		BaseActivity cart = open(250, "");
		ListView list = (ListView) cart.findViewById(R.id.listView_cart);
		assertEquals(5, list.getCount());
		// Rows include shop title rows as well as lines: row 0 carries the shop name and row 1 the
		// first line.
		assertEquals("West Lake Tea", row(list, 0, R.id.layout_cart_item_text_title));
		assertEquals("Longjing tea", row(list, 1, R.id.layout_cart_item_text));
		row(list, 1).findViewById(R.id.layout_cart_item_left_container).performClick();
		assertEquals("25.00", text(cart, R.id.cart_total));
		// Checking row 3 adds 12.50, the tea cup's price from secondShop, taking the total from
		// 25.00 to 37.50.
		row(list, 3).findViewById(R.id.layout_cart_item_text_checkbox).performClick();
		assertEquals("37.50", text(cart, R.id.cart_total));
		// Checking all adds the remaining 18.00, for 55.50.
		cart.findViewById(R.id.rl_checkbutton).performClick();
		assertEquals("55.50", text(cart, R.id.cart_total));
	}

	@Test
	public void checkoutSumsShippingOverShopsTakesACouponPerShopLeadsToPaymentAndEmptiesTheCart() throws Exception {
		start();
		secondShop();
		BaseActivity cart = open(250, "");
		cart.findViewById(R.id.rl_checkbutton).performClick();
		cart.findViewById(R.id.cart_checkout).performClick();
		// The checkout is started for a result; its intent is kept so the result can be handed
		// back to the cart at the end.
		TestServer.waitFor(() -> shadowOf(cart).peekNextStartedActivityForResult() != null);
		android.content.Intent toCheckout = shadowOf(cart).peekNextStartedActivityForResult().intent;
		BaseActivity checkout = next(cart, BaseActivity.class);
		TestServer.waitFor(() -> text(checkout, R.id.order_cart_total).equals("¥66.50"));
		assertEquals(checkout.getString(R.string.order_receiver_prefix) + " Li Lei  1 Nanjing Road", text(checkout, R.id.order_cart_address));
		ListView rows = (ListView) checkout.findViewById(R.id.order_cart_list);
		row(rows, 1).findViewById(R.id.cart_goods_coupon_row).performClick();
		ListView coupons = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_list);
		shadowOf(coupons).performItemClick(1);
		// The coupon at position 1 takes ¥5.00 off: ¥66.50 becomes ¥61.50.
		assertEquals("¥61.50", text(checkout, R.id.order_cart_total));
		checkout.findViewById(R.id.order_cart_submit).performClick();
		next(checkout, WeShopPayActivity.class);
		// 44.0 + 17.5 = 61.5, the checkout total; 17.5 is the tea cup's 12.50 plus the 5.0 fee
		// that shop 2 lists under 310100, not its 8.0 under 0.
		assertEquals(44.0, order(2).get("Total"));
		assertEquals(17.5, order(3).get("Total"));
		assertEquals(0, list("carts", "guest").size());
		// Returning checkout's result code to the cart makes it reload, and the empty-cart layout
		// shows.
		shadowOf(cart).receiveResult(toCheckout, shadowOf(checkout).getResultCode(), null);
		TestServer.waitFor(() -> cart.findViewById(R.id.emptycart_layout).getVisibility() == View.VISIBLE);
	}

	@Test
	public void checkoutWithoutAReceiverAsksForOneAndAFailedSubmitTellsWhy() throws Exception {
		start();
		// With no receivers the checkout has no address, so the first submit is stopped with the
		// address prompt.
		list("receivers", "guest").clear();
		BaseActivity cart = open(250, "");
		cart.findViewById(R.id.rl_checkbutton).performClick();
		cart.findViewById(R.id.cart_checkout).performClick();
		BaseActivity checkout = next(cart, BaseActivity.class);
		checkout.findViewById(R.id.order_cart_submit).performClick();
		assertEquals("请填写收货地址！", dialogText());
		ShadowDialog.getLatestDialog().dismiss();
		unnamed.ReceiverInfo gone = new unnamed.ReceiverInfo();
		// id 99 names no receiver in the server's data, so the server refuses the submit and its
		// message is shown, while both cart lines stay.
		gone.id = 99;
		android.content.Intent picked = new android.content.Intent().putExtra("ReceiverInfo", gone);
		checkout.activityResultListener.onActivityResult(60234, 10002, picked);
		checkout.findViewById(R.id.order_cart_submit).performClick();
		assertEquals("Please choose a receiver", dialogText());
		assertEquals(2, list("carts", "guest").size());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void checkoutRowsShowTheCouponPickedAndKeepEachShopsRemarkWhenReused() throws Exception {
		start();
		secondShop();
		((List<Object>) ((Map<String, Object>) server.data.get("orderCoupons")).get("guest")).add(stubs.server.Json.parse("{\"ID\": 9, \"ShopID\": 1, \"State\": 2, \"Amount\": 2.0, \"Threshold\": 0}"));
		BaseActivity cart = open(250, "");
		cart.findViewById(R.id.rl_checkbutton).performClick();
		cart.findViewById(R.id.cart_checkout).performClick();
		BaseActivity checkout = next(cart, BaseActivity.class);
		TestServer.waitFor(() -> text(checkout, R.id.order_cart_total).equals("¥66.50"));
		ListView rows = (ListView) checkout.findViewById(R.id.order_cart_list);
		assertEquals("¥3.00 cash coupon", pickCoupon(rows, 2));
		assertEquals(checkout.getString(R.string.order_no_coupon_usable), pickCoupon(rows, 3));
		EditText remark = (EditText) row(rows, 2).findViewById(R.id.cart_shop_remark);
		remark.setText("Fresh leaves");
		// the list hands the first shop's remark row, scrolled away, to the second shop's remark
		rows.getAdapter().getView(4, row(rows, 2), rows);
		// The recycled view must show the second shop's empty remark, not the first shop's text.
		assertEquals("", remark.getText().toString());
		remark.setText("Ring twice");
		checkout.findViewById(R.id.order_cart_submit).performClick();
		next(checkout, WeShopPayActivity.class);
		// Each shop's remark reaches its own order: order 2 for shop 1 and order 3 for shop 2.
		assertEquals("Fresh leaves", order(2).get("Comment"));
		assertEquals("Ring twice", order(3).get("Comment"));
	}
}
