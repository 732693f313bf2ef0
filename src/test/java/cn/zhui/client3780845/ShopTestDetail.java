/*
 * Tests the item page opened by action 202 for item 1. It covers pictures, price, stock and
 * description; choosing options, with their effect on stock and price; the cart; buying now;
 * favourites; comments; and whether the page's background threads stop. item() signs in a user by
 * mapping the token "tok" to that user in the server's sessions and setting AppConfig.loginString.
 * The fields keep that server and activity for later checks, and signOut clears the static token
 * after each test.
 */
package cn.zhui.client3780845;

import static cn.zhui.client3780845.ShopScreens.action;
import static cn.zhui.client3780845.ShopScreens.all;
import static cn.zhui.client3780845.ShopScreens.open;
import static cn.zhui.client3780845.ShopScreens.page;
import static cn.zhui.client3780845.ShopScreens.shows;
import static cn.zhui.client3780845.ShopScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3780845.component.MyBorderTextView;
import cn.zhui.client3780845.view.WeShopDetailPageView;
import stubs.server.BackendServer;
import unnamed.ActionLauncher;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ShopTestDetail {

	private BackendServer server;
	private BaseActivity activity;

	private WeShopDetailPageView item(String user) throws Exception {
		server = TestServer.start();
		BackendServer.map(server.data, "sessions").put("tok", user);
		AppConfig.loginString = "tok";
		activity = open(action(202, "ItemID=1"));
		return page(activity);
	}

	@After
	public void signOut() {
		AppConfig.loginString = null;
	}

	/**
	 * For each name in turn, clicks every option view whose text matches it; a name that matches
	 * no view is passed over without error.
	 */
	private static void choose(WeShopDetailPageView page, String... options) {
		for (String option : options)
			for (MyBorderTextView view : all(page, MyBorderTextView.class))
				if (view.getText().toString().equals(option))
					view.performClick();
	}

	/** Presses a bottom button: the first press opens the panel, a press on the open panel acts. */
	private static void press(WeShopDetailPageView page, int text) throws Exception {
		Button button = (Button) text(page, page.getContext().getString(text));
		// Only a collapsed panel needs the opening click. The wait lets the panel finish opening
		// and animating, so that the second click reaches the open panel.
		if (WeShopDetailPageView.isCollapsed(page)) {
			button.performClick();
			TestServer.waitFor(() -> !WeShopDetailPageView.isCollapsed(page) && !WeShopDetailPageView.isAnimating(page));
		}
		button.performClick();
	}

	@SuppressWarnings("unchecked")
	private List<Object> cart() {
		// The cart lines that the server stores for user ann.
		return BackendServer.list(BackendServer.map(server.data, "carts"), "ann");
	}

	@Test
	public void itemPageShowsPicturesPriceStockShopAndDescription() throws Exception {
		WeShopDetailPageView page = item("guest");
		assertEquals(1, WeShopDetailPageView.getGallery(page).getAdapter().getCount());
		// The cart count arrives through a separate load, so the badge is polled rather than read
		// at once.
		TestServer.waitFor(() -> "3".equals(WeShopDetailPageView.getCartBadge(page).getText().toString()));
		assertTrue(shows(page, "¥12.50"));
		assertTrue(shows(page, "In stock: 10"));
		assertTrue(shows(page, "West Lake Tea"));
		text(page, "Description").performClick();
		assertTrue(shows(page, "Spring picked green tea from West Lake."));
	}

	@Test
	public void aChoiceDisablesWhatTheOtherAxisCantSellAndAFullChoiceShowsStockAndPrice() throws Exception {
		WeShopDetailPageView page = item("ann");
		choose(page, "100 g");
		assertFalse(text(page, "Tin").isEnabled());
		assertTrue(text(page, "Paper").isEnabled());
		// Clicks "100 g" a second time and then "Tin". With Tin chosen, "100 g" is disabled,
		// because the two can't be sold together.
		choose(page, "100 g", "Tin");
		assertFalse(text(page, "100 g").isEnabled());
		choose(page, "250 g");
		assertEquals("Stock: 2", WeShopDetailPageView.getStockText(page).getText().toString());
		assertEquals("¥35.00", WeShopDetailPageView.getTotalText(page).getText().toString());
		WeShopDetailPageView.getCounter(page).setCount(5);
		// The counter is capped at the chosen option's stock: asking for 5 with a stock of 2 gives
		// 2, and the total follows as 2 × ¥35.00 = ¥70.00.
		assertEquals(2, WeShopDetailPageView.getCounter(page).getValue());
		assertEquals("¥70.00", WeShopDetailPageView.getTotalText(page).getText().toString());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void addToCartOpensThePanelThenAddsTheChoiceAndTheBadgeFollows() throws Exception {
		WeShopDetailPageView page = item("ann");
		choose(page, "250 g", "Tin");
		press(page, R.string.weshop_add_to_cart);
		TestServer.waitFor(() -> "1".equals(WeShopDetailPageView.getCartBadge(page).getText().toString()));
		Map<String, Object> line = (Map<String, Object>) cart().get(0);
		// 250 g with Tin is stored as SKU 14, added once.
		assertEquals(14L, line.get("SkuID"));
		assertEquals(1L, line.get("Quantity"));
		org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
		// Clears earlier starts so that each wait below is met only by the screen that the
		// following tap starts; the badge's parent is the tap target that opens the cart.
		shadow.clearNextStartedActivities();
		((android.view.View) WeShopDetailPageView.getCartBadge(page).getParent()).performClick();
		TestServer.waitFor(() -> shadow.peekNextStartedActivity() != null);
		assertTrue(shadow.getNextStartedActivity().hasExtra("ShopCartListInfo"));
		text(page, activity.getString(R.string.order_hint_unpaid)).performClick();
		TestServer.waitFor(() -> shadow.peekNextStartedActivity() != null);
		assertEquals("Orders awaiting payment", shadow.getNextStartedActivity().getStringExtra("hintStr"));
	}

	@Test
	public void addToCartWithoutAFullChoiceFailsWithTheServersMessage() throws Exception {
		WeShopDetailPageView page = item("ann");
		choose(page, "250 g");
		press(page, R.string.weshop_add_to_cart);
		TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Please choose the options first", ShadowToast.getTextOfLatestToast());
		assertTrue(cart().isEmpty());
	}

	@Test
	public void buyNowOpensTheOrderConfirmationWithSkuAndCount() throws Exception {
		WeShopDetailPageView page = item("ann");
		Map<String, String> asked = new java.util.HashMap<String, String>();
		// Records the parameters of the confirm request and answers with a failed status, so the
		// flow stops at the request and only what was sent is checked.
		server.route("/weshop/order/WsOrderConfirm", r -> {
			asked.putAll(r.params);
			return BackendServer.status(false, "stop here");
		});
		choose(page, "250 g", "Paper");
		WeShopDetailPageView.getCounter(page).setCount(2);
		press(page, R.string.weshop_buy_now);
		TestServer.waitFor(() -> asked.containsKey("BuyCount"));
		// 250 g with Paper is sent as SKU 13, and the count set to 2 is sent as BuyCount.
		assertEquals("13", asked.get("SkuID"));
		assertEquals("2", asked.get("BuyCount"));
		assertEquals("1", asked.get("ItemID"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void favouriteTogglesByTheServersAnswerOnly() throws Exception {
		WeShopDetailPageView page = item("ann");
		Map<String, Object> stored = (Map<String, Object>) BackendServer.list(server.data, "items").get(0);
		WeShopDetailPageView.getFavoriteIcon(page).performClick();
		TestServer.waitFor(() -> shows(page, "2 favourites"));
		assertTrue(BackendServer.list(stored, "Favoriters").contains("ann"));
		WeShopDetailPageView.getFavoriteIcon(page).performClick();
		TestServer.waitFor(() -> shows(page, "1 favourites"));
		assertFalse(BackendServer.list(stored, "Favoriters").contains("ann"));
		// With the session gone, the server refuses the next toggle. The count stays at 1, which
		// shows that the page changes only on the server's answer.
		BackendServer.map(server.data, "sessions").clear();
		WeShopDetailPageView.getFavoriteIcon(page).performClick();
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(shows(page, "1 favourites"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void unfavouritingTakesTheUserOutOfThePreview() throws Exception {
		server = TestServer.start();
		// The favouriters are cara, ann and bob, and cara is given ID 9; ann, the signed-in user,
		// unfavourites.
		BackendServer.map(BackendServer.map(server.data, "users"), "cara").put("ID", 9L);
		((Map<String, Object>) BackendServer.list(server.data, "items").get(0)).put("Favoriters", new java.util.ArrayList<Object>(List.of("cara", "ann", "bob")));
		BackendServer.map(server.data, "sessions").put("tok", "ann");
		AppConfig.loginString = "tok";
		WeShopDetailPageView page = page(activity = open(action(202, "ItemID=1")));
		WeShopDetailPageView.getFavoriteIcon(page).performClick();
		TestServer.waitFor(() -> shows(page, "2 favourites"));
		android.widget.Adapter preview = WeShopDetailPageView.getPictureListView(page).getAdapter();
		// With ann removed, the preview holds the two other users in list order, with cara first.
		assertEquals(2, preview.getCount());
		assertEquals(9L, ((unnamed.PictureItem) preview.getItem(0)).userId);
		assertEquals(6L, ((unnamed.PictureItem) preview.getItem(1)).userId);
	}

	/**
	 * True while any live thread's stack has a frame in the auto-scroll runnable, so it tells
	 * whether the slideshow loop is running at that moment.
	 */
	private static boolean slideshowRuns() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
			for (StackTraceElement frame : stack)
				if (frame.getClassName().equals("unnamed.AutoScrollRunnable"))
					return true;
		return false;
	}

	/**
	 * The page counts as loaded once both its detail-extra task and its cart-count task have
	 * finished.
	 */
	private static boolean loaded(WeShopDetailPageView page) {
		return WeShopDetailPageView.getDetailExtraTask(page).getStatus() == AsyncTask.Status.FINISHED
				&& WeShopDetailPageView.getCartCountTask(page).getStatus() == AsyncTask.Status.FINISHED;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void theItemPageLeavesNoThreadsBehindWhenResumedOrClosed() throws Exception {
		// Gives item 1 two images, so that the slideshow has something to scroll and its runnable
		// starts.
		server = TestServer.start();
		((Map<String, Object>) BackendServer.list(server.data, "items").get(0)).put("Images", new ArrayList<Object>(List.of("/none/a.jpg", "/none/b.jpg")));
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionLauncher.startAction(host, action(202, "ItemID=1"), null);
		TestServer.waitFor(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
		// The controller is kept so that the test can drive pause, resume, stop and destroy on the
		// item screen.
		ActivityController<BaseActivity> item = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup();
		WeShopDetailPageView page = page(item.get());
		TestServer.waitFor(() -> slideshowRuns() && loaded(page));
		// Counts threads once everything has started. Five pause-resume cycles must add fewer than
		// five threads, so the cycles must not each leave a thread behind.
		int threads = Thread.getAllStackTraces().size();
		for (int i = 0; i < 5; i++) {
			item.pause().resume();
			TestServer.waitFor(() -> loaded(page));
		}
		assertTrue(Thread.getAllStackTraces().size() < threads + 5);
		item.pause().stop().destroy();
		// After destroy, the auto-scroll runnable must leave every thread's stack.
		TestServer.waitFor(() -> !slideshowRuns());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void commentsShowTheirWritersAndANewOneIsPostedAndShownFirst() throws Exception {
		WeShopDetailPageView page = item("ann");
		ListView comments = WeShopDetailPageView.getCommentListView(page);
		text(comments.getAdapter().getView(0, null, comments), "Fresh and fragrant.");
		comments.getAdapter().getView(0, null, comments).findViewById(R.id.comment_avatar).performClick();
		// The first comment's avatar opens its writer's profile, which shows Bob.
		assertEquals("Bob", ((android.widget.TextView) ShopScreens.next(activity).findViewById(R.id.pc_name)).getText().toString());
		EditText box = WeShopDetailPageView.getCommentEdit(page);
		box.setText("Lovely tea");
		text(page, "Send").performClick();
		// Posting adds a third comment and shows it at the top. The server stores the comment
		// first, with ann as its user, and the input box is emptied.
		TestServer.waitFor(() -> comments.getCount() == 3);
		text(comments.getAdapter().getView(0, null, comments), "Lovely tea");
		List<Object> stored = BackendServer.list(server.data, "comments");
		assertEquals("ann", ((Map<String, Object>) stored.get(0)).get("User"));
		assertEquals("", box.getText().toString());
	}
}
