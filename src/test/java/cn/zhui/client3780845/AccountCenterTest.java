/*
 * Robolectric tests of the user center and the personal homepage, run against the BackendServer
 * stub that TestServer.start returns. setUp signs in and builds a plain BaseActivity as the host,
 * and tearDown clears the static login fields. A screen is reached the way the app reaches it: an
 * ActionItem is launched, the Intent started for a result is taken from the shadow, and a new
 * BaseActivity is built from it. Server state is changed by editing server.data in place, and a
 * delivered result or onResume makes the screen reload what the assertions then wait for.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppConfig;

/** The user center (type 260) and the personal homepage (type 200009). */
@RunWith(RobolectricTestRunner.class)
public class AccountCenterTest {

	BackendServer server;
	BaseActivity host;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		// Every test starts signed in; the orders and followers edited below belong to user u1,
		// and guestCenterOffersThePhoneLogin undoes the sign-in by setting AppConfig.loginString
		// itself.
		AccountTest.signIn(RuntimeEnvironment.getApplication());
		host = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/** Others' tests run as the guest: no login is left behind. */
	@After
	public void tearDown() {
		AppConfig.loginString = null;
		MyApplication.loginUser = null;
	}

	/** Starts action type with param from a, and opens the screen that it starts for a result. */
	static BaseActivity open(Activity a, int type, String param) throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = param;
		ActionLauncher.startAction(a, item, null);
		// Polled with peek, which leaves the intent queued for the get on the next line to
		// consume.
		TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@SuppressWarnings("unchecked")
	Map<String, Object> user(String id) {
		// Tests edit the returned map and expect the screen to see the change on its next load.
		return (Map<String, Object>) BackendServer.map(server.data, "users").get(id);
	}

	@SuppressWarnings("unchecked")
	void addOrder(String state) {
		// Map.of is immutable, so the order is wrapped in a HashMap to give a mutable entry.
		BackendServer.list(server.data, "orders").add(new java.util.HashMap<String, Object>(Map.of("User", "u1", "State", state)));
	}

	@Test
	public void userCenterShowsTheProfileAndTheOrderBadges() throws Exception {
		// Two unpaid orders and one shipped: the badges below read count1 as 2 and count3 as 1,
		// while count2 is expected hidden.
		addOrder("unpaid");
		addOrder("unpaid");
		addOrder("shipped");
		main home = Robolectric.buildActivity(main.class).setup().get();
		ListView rows = (ListView) home.findViewById(R.id.home_list);
		TestServer.waitFor(() -> rows.getCount() > 1);
		assertEquals(260, ((ActionItem) rows.getItemAtPosition(1)).actionType);
		rows.getAdapter().getView(1, null, rows).performClick();
		TestServer.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals("1", intent.getStringExtra("PlusParams"));
		BaseActivity center = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertEquals("alice", text(center, R.id.ui_name));
		assertEquals(View.GONE, center.findViewById(R.id.ui_login).getVisibility());
		// The badge counts arrive after the name is already shown; waiting for the loading view to
		// be GONE lets them settle.
		TestServer.waitFor(() -> center.findViewById(R.id.ui_count_loading).getVisibility() == View.GONE);
		assertEquals("2", text(center, R.id.ui_count1));
		assertEquals("1", text(center, R.id.ui_count3));
		assertEquals(View.GONE, center.findViewById(R.id.ui_count2).getVisibility());
		assertEquals("1 followers", text(center, R.id.ui_entry_details));
	}

	@Test
	public void userCenterOptionsLogoutClosesIt() throws Exception {
		BaseActivity center = open(host, 260, "");
		center.findViewById(R.id.ui_options).performClick();
		Intent options = shadowOf(center).getNextStartedActivityForResult().intent;
		assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
		assertTrue(options.getBooleanExtra("isFromUserInfo", false));
		assertTrue(options.hasExtra("HideAccount"));
		// Feeding result code 10099 with isFromUserInfo true back to the center, as the options
		// screen does on logout, must finish it.
		shadowOf(center).receiveResult(options, 10099, new Intent().putExtra("isFromUserInfo", true));
		assertTrue(center.isFinishing());
	}

	@Test
	public void userCenterRefreshesTheProfileOnReturnFromTheHomepage() throws Exception {
		BaseActivity center = open(host, 260, "");
		center.findViewById(R.id.ui_homepage).performClick();
		TestServer.waitFor(() -> shadowOf(center).peekNextStartedActivityForResult() != null);
		Intent page = shadowOf(center).getNextStartedActivityForResult().intent;
		assertTrue(page.hasExtra("HomePage"));
		((List<Object>) user("u1").get("Followers")).add("p1");
		shadowOf(center).receiveResult(page, Activity.RESULT_OK, null);
		TestServer.waitFor(() -> text(center, R.id.ui_entry_details).equals("2 followers"));
	}

	@Test
	public void orderShortcutOpensTheFilteredListAndTheBadgesFollowOnReturn() throws Exception {
		BaseActivity center = open(host, 260, "1");
		TestServer.waitFor(() -> center.findViewById(R.id.ui_count_loading).getVisibility() == View.GONE);
		// With param 1 and only the seeded orders, the unpaid badge count1 is hidden; adding one
		// unpaid order below makes it show 1.
		assertEquals(View.GONE, center.findViewById(R.id.ui_count1).getVisibility());
		center.findViewById(R.id.ui_filter3).performClick();
		TestServer.waitFor(() -> shadowOf(center).peekNextStartedActivityForResult() != null);
		Intent list = shadowOf(center).getNextStartedActivityForResult().intent;
		ActionItem item = (ActionItem) list.getSerializableExtra("ActionItem");
		assertEquals(232, item.actionType);
		assertEquals("FilterType=3", item.actionParam);
		addOrder("unpaid");
		// The list's result makes the center reload its badges, so the order added while the list
		// was open is counted.
		shadowOf(center).receiveResult(list, Activity.RESULT_OK, null);
		TestServer.waitFor(() -> text(center, R.id.ui_count1).equals("1"));
	}

	@Test
	public void refundAndReviewShortcutsCountWhatTheListsTitle() throws Exception {
		for (long tid = 7; tid <= 8; tid++)
			BackendServer.list(server.data, "orders").add(new java.util.HashMap<String, Object>(Map.of("TID", tid, "User", "u1", "State", "received")));
		// Orders 7 and 8 are both received; only order 8 has a review and a type-245 dispute, and
		// the Refunds and To review badges each expect 1.
		BackendServer.list(server.data, "orderReviews").add(Map.of("OrderID", 8L));
		BackendServer.list(server.data, "orderDisputes").add(Map.of("OrderID", 8L, "Type", 245L));
		BaseActivity center = open(host, 260, "1");
		TestServer.waitFor(() -> center.findViewById(R.id.ui_count_loading).getVisibility() == View.GONE);
		// Reads a filter cell's title, its first child TextView, to pair it with its badge count.
		java.util.function.IntFunction<String> label = id -> ((TextView) ((android.view.ViewGroup) center.findViewById(id)).getChildAt(0)).getText().toString();
		assertEquals("Refunds 1", label.apply(R.id.ui_filter8) + " " + text(center, R.id.ui_count4));
		assertEquals("To review 1", label.apply(R.id.ui_filter6) + " " + text(center, R.id.ui_count5));
	}

	@Test
	public void guestCenterOffersThePhoneLogin() throws Exception {
		AppConfig.loginString = "";
		BaseActivity center = open(host, 260, "0");
		assertEquals("Guest", text(center, R.id.ui_name));
		center.findViewById(R.id.ui_login).performClick();
		Intent login = shadowOf(center).getNextStartedActivityForResult().intent;
		BaseActivity view = Robolectric.buildActivity(BaseActivity.class, login).setup().get();
		assertTrue(view.findViewById(R.id.login_phone).isShown());
	}

	@Test
	public void homepageShowsTheMemberAndFollows() throws Exception {
		// The hpUid part names whose homepage opens, here bob's; following with pc_status moves
		// the follower count from 0 to 1 and stores u1 in u2's Followers on the server.
		BaseActivity page = open(host, 200009, "&hpUid=u2");
		ListView list = (ListView) page.findViewById(R.id.pc_list);
		assertEquals("bob", text(page, R.id.pc_name));
		assertEquals(page.getString(R.string.pc_followers) + " 0", text(page, R.id.pc_count));
		page.findViewById(R.id.pc_status).performClick();
		TestServer.waitFor(() -> text(page, R.id.pc_status).equals(page.getString(R.string.CheckedIn)));
		assertEquals(page.getString(R.string.pc_followers) + " 1", text(page, R.id.pc_count));
		assertEquals(List.of("u1"), user("u2").get("Followers"));
	}

	@Test
	public void homepageCellOpensItsActionAndRefreshesOnReturn() throws Exception {
		// An empty param opens the signed-in user's own page: the note put on u1 below is what
		// pc_data must show after the reload.
		BaseActivity page = open(host, 200009, "");
		ListView list = (ListView) page.findViewById(R.id.pc_list);
		assertEquals(2, list.getCount() - list.getHeaderViewsCount());
		View row = list.getAdapter().getView(1, null, list);
		row.findViewById(R.id.pc_right).performClick();
		Intent opened = shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals(10, ((ActionItem) opened.getSerializableExtra("ActionItem")).actionType);
		user("u1").put("Note", "Coffee now");
		// Calling onResume directly is what triggers the reload here.
		page.onResume();
		TestServer.waitFor(() -> text(page, R.id.pc_data).equals("Coffee now"));
	}
}
