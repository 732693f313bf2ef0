/*
 * Exercises the order detail page, opened as action 238 for TID 1, against the seeded order: its
 * title with the state, its line and summary rows, and the action buttons built for that state.
 * Both tests change order 1's state in server data and then deliver an activity result, checking
 * that the page reloads from the server and shows the new state.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderTestDetail extends OrderTestBase {

	@Test
	public void detailShowsLinesSummaryAndActionsAndReloadsAfterAChange() throws Exception {
		start();
		BaseActivity detail = open(238, "TID=1");
		assertEquals("Order 1: On its way", text(detail, R.id.order_detail_title));
		ListView list = (ListView) detail.findViewById(R.id.order_detail_list);
		// One line row, then one summary row holding the pay total.
		assertEquals(2, list.getCount());
		assertEquals("Longjing tea", row(list, 0, R.id.order_row_subtitle));
		assertEquals("Buy again", row(list, 0, R.id.order_row_action1));
		assertEquals("¥18.50", row(list, 1, R.id.order_detail_pay_total));
		ViewGroup buttons = (ViewGroup) detail.findViewById(R.id.order_detail_actions);
		assertEquals("Track", ((Button) buttons.getChildAt(0)).getText().toString());
		assertEquals("Confirm receipt", ((Button) buttons.getChildAt(1)).getText().toString());
		buttons.getChildAt(0).performClick();
		BaseActivity tracking = next(detail, BaseActivity.class);
		assertEquals("SF Express 1234", text(tracking, R.id.logistic_carrier));
		order(1).put("State", "received");
		// Calls the page's result listener directly, as on return from another screen; the page
		// reloads and picks up the state set just above.
		detail.activityResultListener.onActivityResult(60234, 60235, null);
		TestServer.waitFor(() -> text(detail, R.id.order_detail_title).equals("Order 1: Received"));
	}

	@Test
	public void detailReloadsAfterConfirmReceiptAndReview() throws Exception {
		start();
		BaseActivity detail = open(238, "TID=1");
		((ViewGroup) detail.findViewById(R.id.order_detail_actions)).getChildAt(1).performClick();
		android.content.Intent started = shadowOf(detail).peekNextStartedActivityForResult().intent;
		BaseActivity review = next(detail, BaseActivity.class);
		((EditText) review.findViewById(R.id.evaluation_input)).setText("Great");
		review.findViewById(R.id.evaluation_submit).performClick();
		// Submitting the review finishes that screen; its result code is then handed back to
		// detail, which reloads.
		TestServer.waitFor(review::isFinishing);
		shadowOf(detail).receiveResult(started, shadowOf(review).getResultCode(), null);
		TestServer.waitFor(() -> text(detail, R.id.order_detail_title).equals("Order 1: Received"));
	}
}
