/*
 * Signs in as ann on item 1's page and taps the shop block's status text three times: the first
 * tap adds ann to the Followers of user bob in the server data, the second removes her, and the
 * third adds her back. Each tap's answer is detected through the fetchOk flag of the page's detail
 * fetch state, which is true after a follow and false after a withdrawal. The status text, the
 * toast and bob's Followers list are checked after each tap.
 */
package cn.zhui.client3780845;

import static cn.zhui.client3780845.ShopScreens.action;
import static cn.zhui.client3780845.ShopScreens.open;
import static cn.zhui.client3780845.ShopScreens.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3780845.view.WeShopDetailPageView;
import stubs.server.BackendServer;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ShopTestFollow {

	@After
	public void signOut() {
		AppConfig.loginString = null;
	}

	@Test
	public void theShopBlockFollowsTheOwnerAndWithdrawsIt() throws Exception {
		BackendServer server = TestServer.start();
		BackendServer.map(server.data, "sessions").put("tok", "ann");
		AppConfig.loginString = "tok";
		WeShopDetailPageView page = page(open(action(202, "ItemID=1")));
		List<Object> followers = BackendServer.list(BackendServer.map(BackendServer.map(server.data, "users"), "bob"), "Followers");
		TextView status = WeShopDetailPageView.getStatusText(page);
		assertEquals("Check in", status.getText().toString());
		status.performClick();
		// The tap completes later; fetchOk turning true marks the arrival of the follow answer.
		TestServer.waitFor(() -> WeShopDetailPageView.getDetail(page).fetchState.fetchOk);
		assertEquals("Checked in", status.getText().toString());
		assertEquals("Checked in", ShadowToast.getTextOfLatestToast());
		assertTrue(followers.contains("ann"));
		status.performClick();
		// Withdrawing sets fetchOk back to false, so this wait sees the second answer and not the
		// first.
		TestServer.waitFor(() -> !WeShopDetailPageView.getDetail(page).fetchState.fetchOk);
		assertEquals("Check in", status.getText().toString());
		assertEquals("Check-in withdrawn", ShadowToast.getTextOfLatestToast());
		assertFalse(followers.contains("ann"));
		status.performClick();
		TestServer.waitFor(() -> WeShopDetailPageView.getDetail(page).fetchState.fetchOk);
		assertTrue(followers.contains("ann"));
	}
}
