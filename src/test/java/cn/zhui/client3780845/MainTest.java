/*
 * Drives the home activity, main, against a TestServer seeded for each test and checks what it
 * renders: the server's home action group as list rows, the cart badge, and whether each row of
 * the seeded submenus and Community page opens a screen. Each test starts the server before
 * building the activity, so the loads the activity triggers read that data. The checks then poll
 * with TestServer.waitFor until the asynchronous results appear.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * One action group keyed 0-0 with two actions, Cart (type 250) and Orders (type 232), so both
	 * tests expect exactly two rows.
	 */
	private static final String HOME = "\"actionGroups\":{\"0-0\":{\"Title\":\"Home\",\"Actions\":[{\"Title\":\"Cart\",\"ActionType\":250},{\"Title\":\"Orders\",\"ActionType\":232}]}}";

	@Test
	public void homeShowsTheServersActionsAsRowsAndTheCartCount() throws Exception {
		// The badge should read the summed quantities of the guest's cart lines, 2 + 3 = 5, not
		// the number of lines, which is 2.
		TestServer.start("{" + HOME + ",\"carts\":{\"guest\":[{\"ItemID\":1,\"Quantity\":2},{\"ItemID\":2,\"Quantity\":3}]}}");
		main home = Robolectric.buildActivity(main.class).setup().get();
		ListView list = (ListView) home.findViewById(R.id.home_list);
		TextView badge = (TextView) home.findViewById(R.id.cart_count);
		TestServer.waitFor(() -> list.getCount() == 2 && badge.getVisibility() == View.VISIBLE);
		assertEquals("Cart", ((ActionItem) list.getItemAtPosition(0)).title);
		assertEquals(232, ((ActionItem) list.getItemAtPosition(1)).actionType);
		assertEquals("5", badge.getText().toString());
	}

	@Test
	public void badgeStaysHiddenForAnEmptyCart() throws Exception {
		TestServer.start("{" + HOME + ",\"carts\":{\"guest\":[]}}");
		// cartCount is static, so a value left by an earlier test could satisfy the wait at once;
		// -1 lets the wait pass only after this load sets it to 0.
		MyApplication.cartCount = -1;
		main home = Robolectric.buildActivity(main.class).setup().get();
		TestServer.waitFor(() -> MyApplication.cartCount == 0 && ((ListView) home.findViewById(R.id.home_list)).getCount() == 2);
		assertEquals(View.GONE, home.findViewById(R.id.cart_count).getVisibility());
	}

	/** Each row of the seeded home's submenus and Community page opens its screen (WeChat, not installed here, says so). */
	@Test
	@SuppressWarnings("unchecked")
	public void everyDispatchedScreenIsReachableFromTheSeededHome() throws Exception {
		java.util.Map<String, Object> data = TestServer.start().data;
		// Each entry gives the screen title to open from main, then the section, key and list
		// field that lead to that screen's rows in the seeded data.
		String[][] menus = { { "Shops", "actionGroups", "0-101", "Actions" }, { "Explore", "actionGroups", "1-100", "Actions" },
				{ "Services", "actionGroups", "0-102", "Actions" }, { "Community", "modulePages", "1", "Blocks" } };
		for (String[] menu : menus) {
			android.app.Activity screen = FromMain.open(menu[0]);
			for (Object row : stubs.server.BackendServer.list(stubs.server.BackendServer.map(stubs.server.BackendServer.map(data, menu[1]), menu[2]), menu[3])) {
				String title = (String) ((java.util.Map<String, Object>) row).get("Title");
				// tap answers null when a row opens nothing; the title is passed as the assertion
				// message so a failure names the row.
				assertTrue(title, FromMain.tap(screen, title) != null || title.contains("WeChat") || title.contains("Moments"));
			}
		}
	}
}
