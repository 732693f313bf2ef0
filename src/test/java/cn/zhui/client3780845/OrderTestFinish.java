/*
 * Builds the order-finished page directly from an intent carrying action type 200003, buyok and
 * toUID 6, then checks its message and its three exits: all orders, contact via action 240, and
 * the back button.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class OrderTestFinish extends OrderTestBase {

	@Test
	public void finishedPageOpensAllOrdersContactsTheSellerAndReturnsOne() throws Exception {
		start();
		ActionItem finished = new ActionItem();
		finished.actionType = 200003;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", finished).putExtra("buyok", true).putExtra("toUID", 6L);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertEquals("Your order has been placed", text(page, R.id.finish_message));
		page.findViewById(R.id.finish_orders).performClick();
		BaseActivity orders = next(page, BaseActivity.class);
		assertEquals("All orders", text(orders, R.id.my_order_hint));
		page.findViewById(R.id.finish_contact).performClick();
		// The contact action's start is polled for before the intent is read.
		TestServer.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		assertEquals(240, ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).actionType);
		page.findViewById(R.id.left_btn).performClick();
		// Going back leaves result code 1 for whichever screen started this page.
		assertEquals(1, shadowOf(page).getResultCode());
	}
}
