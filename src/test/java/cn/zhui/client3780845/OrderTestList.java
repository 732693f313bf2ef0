/*
 * Exercises the my-orders list, opened as action 232 with a FilterType, against seeded orders. It
 * checks the filter's hint, the row contents, paging on scroll, and a row's second action once
 * confirmed. Loads are asynchronous, so every count is awaited with waitFor.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.AbsListView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class OrderTestList extends OrderTestBase {

	@Test
	public void myOrdersShowTheFiltersHintAndPageOnKeepingTheFilter() throws Exception {
		start();
		// 25 unpaid copies of order 1 (TIDs 2 to 26) fill more than one page under the
		// awaiting-payment filter.
		for (int tid = 2; tid <= 26; tid++)
			addOrder(tid, "unpaid");
		BaseActivity orders = open(232, "FilterType=3");
		ListView list = (ListView) orders.findViewById(R.id.my_order_list);
		assertEquals("Orders awaiting payment", text(orders, R.id.my_order_hint));
		// The first page holds 20 orders.
		TestServer.waitFor(() -> list.getCount() == 20);
		assertEquals("Awaiting payment", row(list, 0, R.id.order_row_title));
		assertEquals("West Lake Tea", row(list, 0, R.id.order_row_shop));
		assertEquals("1 items", row(list, 0, R.id.order_row_count));
		assertEquals("Pay", row(list, 0, R.id.order_row_action1));
		// First visible 15 plus 5 visible reaches the total of 20, the end of the list, which
		// loads the next page: the remaining 5, for 25.
		shadowOf(list).getOnScrollListener().onScroll(list, 15, 5, 20);
		TestServer.waitFor(() -> list.getCount() == 25);
	}

	@Test
	public void theSecondActionStartsAfterConfirmationWithTheOrdersIdsAndTheListReloadsOnReturn() throws Exception {
		start();
		BaseActivity orders = open(232, "FilterType=5");
		ListView list = (ListView) orders.findViewById(R.id.my_order_list);
		TestServer.waitFor(() -> list.getCount() == 1);
		row(list, 0).findViewById(R.id.order_row_action2).performClick();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		// The action starts only after the confirmation's positive button is pressed.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		BaseActivity review = next(orders, BaseActivity.class);
		ActionItem started = review.actionItem;
		assertEquals(234, started.actionType);
		// The review action's parameter must carry the order id, toUID and item id.
		assertTrue(started.actionParam, started.actionParam.contains("&OID=1") && started.actionParam.contains("&toUID=6") && started.actionParam.contains("&itemid=1"));
		order(1).put("State", "received");
		// Once received, order 1 no longer matches filter 5, so the reload on this result empties
		// the list.
		orders.activityResultListener.onActivityResult(60235, 60235, null);
		TestServer.waitFor(() -> list.getCount() == 0 || list.getAdapter().getCount() == 0);
	}
}
