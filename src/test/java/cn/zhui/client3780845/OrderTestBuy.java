/*
 * Exercises the buy-now order page, opened as action 230 with an item, a sku and a count, against
 * the seeded TestServer. It covers the receiver, freight and total, the count and delivery
 * dialogs, coupon choice, changing the receiver, and submission to WeShopPayActivity. The page
 * prices asynchronously, so each change that reprices is followed by a waitFor on the freight or
 * count text before any total is read. After submit, the new order is checked in server data as
 * order 2, next to seeded order 1.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client3780845.component.MyRange;

@RunWith(RobolectricTestRunner.class)
public class OrderTestBuy extends OrderTestBase {

	/**
	 * Opens the coupon dialog and clicks the entry at position; callers read the total right
	 * after, without waiting.
	 */
	private static void pickCoupon(BaseActivity page, int position) {
		page.findViewById(R.id.order_submit_coupon).performClick();
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_list)).performItemClick(position);
	}

	@Test
	public void buyNowPricesTheReceiverBoundsTheCountAppliesCouponsByThresholdAndSubmits() throws Exception {
		start();
		BaseActivity page = open(230, "ItemID=2&SkuID=21&BuyCount=2");
		assertEquals("Li Lei", text(page, R.id.order_submit_receiver_name));
		TestServer.waitFor(() -> text(page, R.id.order_submit_freight).equals("¥6.00"));
		assertEquals("¥42.00", text(page, R.id.order_submit_total));
		// At count 2 the coupon at position 1 leaves the total at ¥42.00, so it does not apply at
		// this amount.
		pickCoupon(page, 1);
		assertEquals("¥42.00", text(page, R.id.order_submit_total));
		page.findViewById(R.id.order_submit_count).performClick();
		Dialog count = ShadowDialog.getLatestDialog();
		// 11 is typed past the allowed range; the page is expected to show 10, so the count is
		// bounded rather than rejected.
		MyRange.getInput((MyRange) count.findViewById(R.id.my_range)).setText("11");
		count.findViewById(R.id.TextView_confirm_btn).performClick();
		TestServer.waitFor(() -> text(page, R.id.order_submit_count).equals("10"));
		assertEquals("¥181.00", text(page, R.id.order_submit_total));
		pickCoupon(page, 1);
		assertEquals("¥181.00", text(page, R.id.order_submit_total));
		// Position 2 replaces the earlier choice and gives ¥183.00, the same Total later stored
		// for order 2.
		pickCoupon(page, 2);
		assertEquals("¥183.00", text(page, R.id.order_submit_total));
		page.findViewById(R.id.order_submit_delivery).performClick();
		Dialog days = ShadowDialog.getLatestDialog();
		MyRange.getInput((MyRange) days.findViewById(R.id.delivery_range)).setText("5");
		days.findViewById(R.id.delivery_confirm).performClick();
		assertEquals("Deliver within 5 days", text(page, R.id.order_submit_delivery));
		((EditText) page.findViewById(R.id.order_submit_comment)).setText("Ring twice");
		page.findViewById(R.id.order_submit_button).performClick();
		WeShopPayActivity pay = next(page, WeShopPayActivity.class);
		assertEquals(2L, pay.getIntent().getLongExtra("TID", 0));
		assertEquals(6L, pay.getIntent().getLongExtra("toUID", 0));
		// The server-side order must match what the page showed: total 183, count 10, the comment
		// and 5 delivery days.
		assertEquals(183.0, order(2).get("Total"));
		assertEquals(10L, ((java.util.Map<?, ?>) ((java.util.List<?>) order(2).get("Lines")).get(0)).get("Quantity"));
		assertEquals("Ring twice", order(2).get("Comment"));
		assertEquals(5L, order(2).get("DeliverDays"));
	}

	@Test
	public void aCancelledCountLeavesTheTotalAtTheCountThatIsSubmitted() throws Exception {
		start();
		list("receivers", "guest").add(stubs.server.Json.parse("{\"ID\": 2, \"Name\": \"Han Mei\", \"CityID\": 110100, \"District\": 110101}"));
		BaseActivity page = open(230, "ItemID=2&SkuID=21&BuyCount=2");
		TestServer.waitFor(() -> text(page, R.id.order_submit_freight).equals("¥6.00"));
		pickCoupon(page, 1);
		page.findViewById(R.id.order_submit_count).performClick();
		Dialog count = ShadowDialog.getLatestDialog();
		MyRange.getInput((MyRange) count.findViewById(R.id.my_range)).setText("3");
		// Cancelling discards the typed 3, so the count stays at 2.
		count.findViewById(R.id.TextView_cancel_btn).performClick();
		unnamed.ReceiverInfo other = new unnamed.ReceiverInfo();
		other.id = 2;
		other.district = 110101;
		// Hands the receiver choice straight to the page's result listener, picking Han Mei (id 2,
		// district 110101) as added above, which reprices with her freight.
		page.activityResultListener.onActivityResult(60234, 10002, new android.content.Intent().putExtra("ReceiverInfo", other));
		TestServer.waitFor(() -> text(page, R.id.order_submit_freight).equals("¥10.00"));
		// 46 = 42 − 6 + 10: the goods part is unchanged at count 2, and only the freight moved
		// from ¥6.00 to ¥10.00.
		assertEquals("¥46.00", text(page, R.id.order_submit_total));
		page.findViewById(R.id.order_submit_button).performClick();
		next(page, WeShopPayActivity.class);
		assertEquals(46.0, order(2).get("Total"));
	}

	@Test
	public void aFailedPricingOrSubmitIsToldAndChoosingTheReceiverAgainPricesIt() throws Exception {
		start();
		String hanMei = "{\"ID\": 2, \"Name\": \"Han Mei\", \"CityID\": 110100, \"District\": 110101}";
		list("receivers", "guest").add(stubs.server.Json.parse(hanMei));
		BaseActivity page = open(230, "ItemID=2&SkuID=21&BuyCount=2");
		TestServer.waitFor(() -> text(page, R.id.order_submit_freight).equals("¥6.00"));
		// Both the pricing and the submit routes throw, so every such request fails.
		stubs.server.BackendServer.Route down = r -> {
			throw new java.io.IOException("down");
		};
		server.route("/weshop/order/WsOrderPrice", down);
		server.route("/weshop/order/WsOrderSubmit", down);
		unnamed.ReceiverInfo other = new unnamed.ReceiverInfo();
		other.id = 2;
		other.district = 110101;
		android.content.Intent picked = new android.content.Intent().putExtra("ReceiverInfo", other);
		page.activityResultListener.onActivityResult(60234, 10002, picked);
		// A failed reprice shows the load-failure message; dismissing it lets dialogText wait for
		// the submit's own dialog next.
		assertEquals(page.getString(R.string.api_load_fail), dialogText());
		ShadowDialog.getLatestDialog().dismiss();
		page.findViewById(R.id.order_submit_button).performClick();
		assertEquals(page.getString(R.string.api_load_fail), dialogText());
		// start() replaces server with a new TestServer that lacks the failing routes; Han Mei is
		// added to its data again before the same pick is delivered.
		start();
		list("receivers", "guest").add(stubs.server.Json.parse(hanMei));
		page.activityResultListener.onActivityResult(60234, 10002, picked);
		TestServer.waitFor(() -> text(page, R.id.order_submit_freight).equals("¥10.00"));
		// Same arithmetic as the cancelled-count test: 42 − 6 + 10 = 46.
		assertEquals("¥46.00", text(page, R.id.order_submit_total));
	}
}
