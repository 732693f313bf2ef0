/*
 * Checks how the app routes an ActionItem to a screen by its ActionType, both from the rows of the
 * home list and through ActionLauncher called directly. DATA seeds TestServer with action groups
 * keyed "zid-actionId" and one module page. home() waits until all six rows of group 0-0 are
 * listed, so row positions in the tests follow the order of its Actions. Each tap is read back as
 * the Intent the home activity started. The other tests cover the error dialog of a failed reply,
 * the scanner round trip, WeChat sharing, a tabbed group and choosing among an id's actions.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.zxing.client.android.CaptureActivity;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client3780845.view.ActionView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

/** Dispatch by type from the home's rows and by ActionLauncher, its error dialog, scan and WeChat. */
@RunWith(RobolectricTestRunner.class)
public class CoreDispatchTest {

	/**
	 * Row 5, Broken, points at group 9-9, which is absent, so the server replies with an error;
	 * group 2-2 holds a module-page tab and an action-list tab.
	 */
	static final String DATA = "{\"actionGroups\":{\"0-0\":{\"Title\":\"Home\",\"Actions\":["
			+ "{\"Title\":\"Coupons\",\"ActionType\":270},{\"Title\":\"Form\",\"ActionType\":3,\"ZID\":1,\"ActionID\":30},"
			+ "{\"Title\":\"Page\",\"PageID\":1,\"PageSource\":7},{\"Title\":\"Call\",\"ActionType\":100,\"SourceID\":\"123\"},"
			+ "{\"Title\":\"List\",\"ActionType\":10,\"ZID\":1,\"ActionID\":30},{\"Title\":\"Broken\",\"ActionType\":3,\"ZID\":9,\"ActionID\":9}]},"
			+ "\"0-30\":{\"Actions\":[{\"Title\":\"Coupons\",\"ActionType\":270},{\"Title\":\"Call\",\"ActionType\":100,\"SourceID\":\"1\"}]},"
			+ "\"1-31\":{\"PostMessage\":\"Thanks\"},\"2-2\":{\"Title\":\"Tabs\",\"DisplayType\":2,\"Actions\":[{\"Title\":\"Promo\",\"PageID\":1,\"PageSource\":7},{\"Title\":\"Links\",\"ZID\":1,\"ActionID\":30}]},"
			+ "\"1-30\":{\"Title\":\"Links\",\"DisplayType\":3,\"Actions\":[{\"Title\":\"Coupons\",\"ActionType\":270}]}},"
			+ "\"modulePages\":{\"7\":{\"Title\":\"Promo\"}}}";

	static main home() throws Exception {
		TestServer.start(DATA);
		main home = Robolectric.buildActivity(main.class).setup().get();
		ListView list = (ListView) home.findViewById(R.id.home_list);
		// Six rows match the six Actions of group 0-0.
		TestServer.waitFor(() -> list.getCount() == 6);
		// A ListView creates child views only for rows it has laid out, so this tall layout makes
		// every row reachable through getChildAt.
		list.layout(0, 0, 480, 4000);
		return home;
	}

	static Intent tap(main home, int row) throws Exception {
		((ListView) home.findViewById(R.id.home_list)).getChildAt(row).performClick();
		TestServer.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void homeRowsReachTheirScreens() throws Exception {
		main home = home();
		assertEquals(MyCouponActivity.class.getName(), tap(home, 0).getComponent().getClassName());
		// A type 3 form row is expected to carry the ApiFormShowList extra, and a row with a
		// PageID the ModulePage extra.
		assertTrue(tap(home, 1).hasExtra("ApiFormShowList"));
		assertTrue(tap(home, 2).hasExtra("ModulePage"));
		// Type 100 opens the dialer with the SourceID as a tel: address and does not place the
		// call.
		Intent dial = tap(home, 3);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:123", dial.getDataString());

		// Type 10 lists group 1-30; the Intent carries ActionID 30 and NO_HISTORY, so the list
		// screen is not kept in the back stack.
		Intent list = tap(home, 4);
		assertEquals(30, list.getIntExtra("ActionID", 0));
		assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, list.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, list).setup().get();
		ViewGroup body = (ViewGroup) screen.findViewById(R.id.body);
		// The body fills in once the group loads, and its first child holds the ActionView.
		TestServer.waitFor(() -> body.getChildAt(0) instanceof ViewGroup && ((ViewGroup) body.getChildAt(0)).getChildCount() > 0);
		ActionView view = (ActionView) ((ViewGroup) body.getChildAt(0)).getChildAt(0);
		// Group 1-30 has a single action, so the container ends up with one child.
		TestServer.waitFor(() -> ActionView.getContainer(view).getChildCount() == 1);
		ActionView.getContainer(view).getChildAt(0).performClick();
		assertEquals(MyCouponActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aFailedResponseShowsItsMessage() throws Exception {
		main home = home();
		((ListView) home.findViewById(R.id.home_list)).getChildAt(5).performClick();
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The message is the server's text for the missing group key.
		assertEquals("No such action group: 9-9", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void aScannedAddressOpensInTheInAppWeb() throws Exception {
		main home = home();
		ActionItem scan = new ActionItem();
		scan.actionType = 103;
		// Type 103 starts the barcode scanner and expects a result back.
		ActionLauncher.startAction(home, scan, null);
		Intent capture = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
		// nextCode sets what the scanner activity returns once built, so the result fed back below
		// carries this address.
		CaptureActivity.nextCode = "http://a.example/x";
		CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, capture).setup().get();
		// Passing the scanner's result back to home makes it open the scanned address in the
		// in-app web, with a Url extra.
		shadowOf(home).receiveResult(capture, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
		assertEquals("http://a.example/x", shadowOf(home).getNextStartedActivity().getStringExtra("Url"));
	}

	@Test
	public void weChatSharesOnlyWhenInstalled() throws Exception {
		main home = home();
		ActionItem share = new ActionItem();
		share.actionType = 105;
		share.sourceId = "http://a.example/item";
		share.title = "Item";
		// While WeChat is reported missing, a dialog appears and nothing is sent.
		ActionLauncher.startAction(home, share, null);
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("WeChat is not installed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Once it is marked installed, the same action sends one request to the timeline scene
		// carrying the item's address.
		MyApplication.wxApi.setWXAppInstalled(true);
		ActionLauncher.startAction(home, share, null);
		TestServer.waitFor(() -> MyApplication.wxApi.sent.size() == 1);
		SendMessageToWX.Req req = MyApplication.wxApi.sent.get(0);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals("http://a.example/item", req.message.webpageUrl);
	}

	@Test
	public void aTabbedGroupLoadsEachTabIntoTheBody() throws Exception {
		main home = home();
		ActionItem tabs = new ActionItem();
		tabs.actionType = 10;
		tabs.zid = 2;
		tabs.actionId = 2;
		// Group 2-2 shows its first tab, the Promo module page, before its second, the Links
		// action list.
		ActionLauncher.startAction(home, tabs, null);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		ViewGroup body = (ViewGroup) screen.findViewById(R.id.body);
		TestServer.waitFor(() -> body.getChildAt(0) instanceof ViewGroup && ((ViewGroup) body.getChildAt(0)).getChildAt(0) instanceof cn.zhui.client3780845.view.ModulePageView);
		// The tab bar is the second child of the root view; tapping its second tab replaces the
		// body with an ActionView.
		ViewGroup bar = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.root)).getChildAt(1);
		bar.getChildAt(1).performClick();
		TestServer.waitFor(() -> ((ViewGroup) body.getChildAt(0)).getChildAt(0) instanceof ActionView);
	}

	@Test
	public void anIdLoadsItsActionsToChooseAndAPostShowsItsAnswer() throws Exception {
		main home = home();
		// The chooser lists every action found for actionId 30: two from group 0-30 and one from
		// 1-30, which gives three.
		ActionLauncher.loadItemById(home, 30);
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(3, chooser.getListView().getCount());
		shadowOf(chooser).clickOnItem(0);
		assertEquals(MyCouponActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// Posting to ZID 1, ActionID 31 returns group 1-31, whose PostMessage shows in a new
		// dialog, so the wait is for a dialog other than the chooser.
		ActionLauncher.postRequest(home, home.getString(R.string.server_url) + "/action/ActionPost.json?ZID=1&ActionID=31", "Content=hi");
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != chooser);
		assertEquals("Thanks", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
