/*
 * Exercises the coupon screen reached through action type 270 against a BackendServer seeded from
 * DATA, checking both the widgets and the coupon maps the server stores. The @Before method must
 * run first: it starts the server, runs the action from a host activity, builds the
 * MyCouponActivity that was started and waits until three coupon rows have loaded. Tests then
 * steer the next reload by editing the server's live list through stored(), and read the screen
 * back through count() and row(). Redeeming goes through a code dialog, then a result dialog whose
 * close button reloads the list.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.Coupon;

/** My coupons (type 270): the list, redeeming a code, accepting and rejecting. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

	/**
	 * User guest starts with three coupons: only LogID 1 carries an Action, and LogIDs 2 and 3 are
	 * Pending. Two codes can be redeemed, and the second one holds a space and an ampersand.
	 */
	static final String DATA = "{\"coupons\":{\"guest\":[{\"LogID\":1,\"Title\":\"Ten off\",\"Amount\":\"10.00\",\"State\":\"Unused\",\"Action\":{\"Title\":\"Rules\",\"ActionType\":10}},"
			+ "{\"LogID\":2,\"Title\":\"Gift\",\"Amount\":\"5.00\",\"State\":\"Pending\"},{\"LogID\":3,\"Title\":\"Gift 2\",\"Amount\":\"3.00\",\"State\":\"Pending\"}]},"
			+ "\"couponCodes\":{\"WELCOME10\":{\"Title\":\"Welcome\",\"Amount\":\"8.00\"},\"NEW YEAR&1\":{\"Title\":\"New year\",\"Amount\":\"2.00\"}}}";
	BackendServer server;
	MyCouponActivity activity;
	ListView list;

	@Before
	public void open() throws Exception {
		// The server is kept so that stored() can see the writes the screen makes through its
		// requests.
		server = TestServer.start(DATA);
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem action = new ActionItem();
		action.actionType = 270;
		ActionLauncher.startAction(host, action, null);
		// ActionLauncher only records a start for result on the host's shadow, so the test builds
		// MyCouponActivity itself from that recorded intent.
		activity = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
		list = (ListView) activity.findViewById(R.id.coupon_list);
		// Loading is asynchronous, so this polls until the adapter exists and holds at least the
		// three seeded coupons.
		TestServer.waitFor(() -> list.getAdapter() != null && count() >= 3);
	}

	private int count() {
		// The adapter's count includes footer rows such as the load-more row, so they are
		// subtracted. For example, 20 coupons plus one footer count as 20.
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	private Coupon row(int i) {
		return (Coupon) list.getAdapter().getItem(i);
	}

	private List<Object> stored() {
		// This is the server's live list for guest, so clearing it or adding to it changes what
		// the next fetch returns.
		return BackendServer.list(BackendServer.map(server.data, "coupons"), "guest");
	}

	@Test
	public void listShowsTheCouponsAndNoneShowsTheEmptyView() throws Exception {
		assertEquals("Ten off", row(0).title);
		assertEquals(View.VISIBLE, list.getVisibility());
		// Emptying the server list and refreshing must swap the list view for the empty view.
		stored().clear();
		MyCouponActivity.refreshCoupons(activity);
		View empty = activity.findViewById(R.id.coupon_empty);
		TestServer.waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.getVisibility());
	}

	@Test
	public void theEndOfTheListLoadsTheNextPage() throws Exception {
		// Adds LogIDs 4 to 25, making 25 coupons in all, which is more than one page.
		for (int i = 4; i <= 25; i++)
			stored().add(new java.util.HashMap<String, Object>(Map.of("LogID", (long) i, "Title", "C" + i, "State", "Unused")));
		MyCouponActivity.refreshCoupons(activity);
		// The first page holds 20 coupons, out of the 25 stored.
		TestServer.waitFor(() -> count() == 20);
		// Position 20 is the row just after the 20 coupons, which is the footer. Clicking its view
		// fetches the last 5 coupons.
		list.getAdapter().getView(20, null, list).performClick();
		TestServer.waitFor(() -> count() == 25);
		assertEquals("C25", row(24).title);
		// The second page came back short, so the list marks itself as being on its last page.
		assertTrue(MyCouponActivity.getListView(activity).isLastPage);
	}

	@Test
	public void aRowOpensItsAction() {
		// Row 1 (Gift) has no Action, so clicking it starts nothing. Row 0 carries the Rules
		// action, which is passed on as the ActionItem extra.
		list.performItemClick(null, 1, 1);
		assertNull(shadowOf(activity).peekNextStartedActivityForResult());
		list.performItemClick(null, 0, 0);
		Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("Rules", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
	}

	/**
	 * Opens the code dialog, types the code and presses OK, then asserts the dialog closed
	 * whatever the code was. The dialog is returned so callers can tell later dialogs apart from
	 * it.
	 */
	private Dialog redeem(String code) {
		activity.findViewById(R.id.coupon_redeem_btn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.coupon_code)).setText(code);
		dialog.findViewById(R.id.coupon_code_ok).performClick();
		assertFalse(dialog.isShowing());
		return dialog;
	}

	@Test
	public void redeemingACodeShowsTheCouponAndReloads() throws Exception {
		// An empty code sends no request: no new dialog appears, no progress dialog shows, and the
		// server still holds 3 coupons.
		Dialog asked = redeem("");
		assertEquals(asked, ShadowDialog.getLatestDialog());
		assertFalse(MyCouponActivity.getProgressDialog(activity).isShowing());
		assertEquals(3, stored().size());
		redeem("WELCOME10");
		// Waits for a different dialog that contains the draw text, which marks it as the result
		// dialog rather than the code dialog.
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != asked && ShadowDialog.getLatestDialog().findViewById(R.id.coupon_draw_text) != null);
		Dialog result = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) result.findViewById(R.id.coupon_draw_text)).getText().toString().contains("Welcome"));
		// Closing the result dialog reloads the list, and the drawn coupon comes first, giving 4
		// rows.
		result.findViewById(R.id.coupon_draw_close).performClick();
		TestServer.waitFor(() -> count() == 4);
		assertEquals("Welcome", row(0).title);
	}

	@Test
	public void aCodeDrawsOnlyOnce() throws Exception {
		redeem("NEW YEAR&1");
		// The list still counts 3 while the result dialog is open; it only reloads when that
		// dialog is closed.
		TestServer.waitFor(() -> count() == 3 && ShadowDialog.getLatestDialog().findViewById(R.id.coupon_draw_close) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.coupon_draw_close).performClick();
		TestServer.waitFor(() -> count() == 4);
		// Using the same code a second time gets the server's refusal as a toast. The progress
		// dialog is hidden and the server still holds 4 coupons.
		redeem("NEW YEAR&1");
		TestServer.waitFor(() -> "This code has already been used".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertFalse(MyCouponActivity.getProgressDialog(activity).isShowing());
		assertEquals(4, stored().size());
	}

	@Test
	public void aDrawWithNoAnswerSaysLoadingFailed() throws Exception {
		// Routes the draw endpoint to a body that is not a coupon response, so the screen is
		// expected to show the generic load-failure string.
		server.route("/weshop/coupon/WsDrawCoupon", r -> "down");
		redeem("WELCOME10");
		TestServer.waitFor(() -> activity.getString(R.string.api_load_fail).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertFalse(MyCouponActivity.getProgressDialog(activity).isShowing());
	}

	@Test
	public void acceptAndRejectReloadWithTheNewState() throws Exception {
		// Pending rows show the accept button and the Unused row 0 hides it. Each view is rebuilt
		// with getView, so it reflects the current state.
		View gift = list.getAdapter().getView(1, null, list);
		assertEquals(View.VISIBLE, gift.findViewById(R.id.coupon_accept).getVisibility());
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.coupon_accept).getVisibility());
		// Accepting row 1 reloads it as Unused, and rejecting row 2 reloads it as Rejected. Both
		// changes are also written to the stored maps.
		gift.findViewById(R.id.coupon_accept).performClick();
		TestServer.waitFor(() -> "Unused".equals(row(1).state));
		list.getAdapter().getView(2, null, list).findViewById(R.id.coupon_reject).performClick();
		TestServer.waitFor(() -> "Rejected".equals(row(2).state));
		assertEquals("Unused", ((Map<String, Object>) stored().get(1)).get("State"));
		assertEquals("Rejected", ((Map<String, Object>) stored().get(2)).get("State"));
		// Once row 2 is rejected, its rebuilt view no longer offers the reject button.
		assertEquals(View.GONE, list.getAdapter().getView(2, null, list).findViewById(R.id.coupon_reject).getVisibility());
	}
}
