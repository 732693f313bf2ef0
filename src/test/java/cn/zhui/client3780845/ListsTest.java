/*
 * Covers the content screens reached through ActionLauncher: favourites, coupon goods, weather,
 * grids with tabs, the full list, two map screens with the place card, and shake. Each test seeds
 * a fresh server with JSON, runs an action from a host BaseActivity through open(), builds the
 * activity it started and finds the widget under test by type. Paging is driven by scrolling to
 * the last row, by a list's load-more call or by a pull gesture. Between steps, tests edit the
 * server data to change its next answer. signOut runs after every test, because
 * AppConfig.loginString is static and would otherwise carry over.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.baidu.mapapi.map.OverlayItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;
import java.util.Map;

import cn.zhui.client3780845.component.XListView;
import cn.zhui.client3780845.view.CListFullView;
import cn.zhui.client3780845.view.CListGMapView;
import cn.zhui.client3780845.view.CListGridImgTxtView;
import cn.zhui.client3780845.view.CListGridView;
import cn.zhui.client3780845.view.CListMapView;
import cn.zhui.client3780845.view.CListView;
import cn.zhui.client3780845.view.CShakeView;
import cn.zhui.client3780845.view.MListView;
import stubs.server.BackendServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppConfig;

/** The content lists, grids, maps, place card and shake, each opened by its action. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	/** n list items titled prefix1..n, each dialling its number when opened. */
	static String rows(String prefix, int n) {
		// For example, rows("P", 2) gives P1 and P2, each with a single type 100 action whose
		// SourceID is its number. The tests later expect these to open tel:1 and tel:2.
		StringBuilder b = new StringBuilder("[");
		for (int i = 1; i <= n; i++)
			b.append(i > 1 ? "," : "").append("{\"Title\":\"").append(prefix).append(i).append("\",\"Actions\":[{\"ActionType\":100,\"SourceID\":\"").append(i).append("\"}]}");
		return b.append("]").toString();
	}

	/** n goods of shop 1 (Tea1..n), each a favourite of user u1. */
	static String goods(int n) {
		// For example, goods(3) gives ItemIDs 1 to 3 priced 1.00 to 3.00, each in shop 1 with one
		// image entry and favourited by u1.
		StringBuilder b = new StringBuilder("[");
		for (int i = 1; i <= n; i++)
			b.append(i > 1 ? "," : "").append("{\"ItemID\":").append(i).append(",\"ShopID\":1,\"Title\":\"Tea").append(i).append("\",\"Price\":\"").append(i).append(".00\",\"Images\":[\"\"],\"Favoriters\":[\"u1\"]}");
		return b.append("]").toString();
	}

	/**
	 * SHOP ends with the items key, so it must be followed directly by a JSON array, as in SHOP +
	 * goods(25).
	 */
	static final String SHOP = "\"shops\":[{\"ShopID\":1,\"Name\":\"Tea shop\"}],\"items\":";

	/** Waits for the item detail screen that a goods row opens, and answers its item parameter. */
	static String openedItem(Activity screen) throws Exception {
		// A one-slot array lets the lambda keep the intent it caught. getNextStartedActivity
		// consumes the start, so the value has to be saved inside the poll.
		Intent[] next = new Intent[1];
		TestServer.waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
		return ((ActionItem) next[0].getSerializableExtra("ActionItem")).actionParam;
	}

	@After
	public void signOut() {
		// loginString is static, so a test that logs in would otherwise leave later tests logged
		// in.
		AppConfig.loginString = null;
	}

	static ActionItem action(int type, int actionId, String param) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		// zid is always 1, and each test seeds its content under the key 1- followed by the
		// actionId it passes; for example, action(1, 2, "") is read from "1-2".
		item.zid = 1;
		item.actionId = actionId;
		item.actionParam = param;
		return item;
	}

	/** Runs the action from a host screen and opens the screen it starts. */
	static Activity open(ActionItem item) throws Exception {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionLauncher.startAction(host, item, null);
		Intent[] next = new Intent[1];
		// Polls for the plain start the action makes, then builds that activity's class from the
		// intent's component.
		TestServer.waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
		return Robolectric.buildActivity(type, next[0]).setup().get();
	}

	/**
	 * Generic depth-first search that returns the root when it matches, otherwise the first match
	 * among children in index order, or null.
	 */
	static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root))
			return type.cast(root);
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	static <T extends View> T find(Activity a, Class<T> type) {
		return find(a.getWindow().getDecorView(), type);
	}

	/** Scrolls list to its last row, which is what the lists page on. */
	static void scrollToEnd(AbsListView list) throws Exception {
		// Selecting the last row is what brings the lists to the end that makes them request the
		// next page.
		list.setSelection(list.getCount() - 1);
		TestServer.waitFor(() -> true);
	}

	@Test
	public void favouritesPageOnScrollUpToTheLastPage() throws Exception {
		// Session s1 belongs to u1, who has favourited all 25 goods.
		BackendServer server = TestServer.start("{\"sessions\":{\"s1\":\"u1\"}," + SHOP + goods(25) + "}");
		AppConfig.loginString = "s1";
		Activity screen = open(action(203, 0, "Kind=goods"));
		AbsListView list = find(find(screen, CListView.class), AbsListView.class);
		// The first page shows 20 rows.
		assertEquals(20, list.getCount());
		assertEquals("Tea1", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.title)).getText().toString());
		scrollToEnd(list);
		TestServer.waitFor(() -> list.getCount() == 25);
		// Row 22 is Tea23, so its detail opens with ItemID=23.
		list.getAdapter().getView(22, null, list).performClick();
		assertEquals("ItemID=23", openedItem(screen));
		List<Object> items = BackendServer.list(server.data, "items");
		// Adds a 26th item after the short last page has loaded. The sleep and final wait give any
		// further request time to land, and the count must stay at 25.
		items.add(items.get(0));
		scrollToEnd(list);
		Thread.sleep(300);
		TestServer.waitFor(() -> true);
		assertEquals(25, list.getCount());
	}

	/**
	 * u1 holds order coupon 5 of shop 1, and shop 1 sells 25 goods.
	 */
	static final String COUPONS = "{\"orderCoupons\":{\"u1\":[{\"ID\":5,\"ShopID\":1}]}," + SHOP + goods(25) + "}";

	@Test
	public void couponGoodsLoadMoreRefreshAndOpenARow() throws Exception {
		BackendServer server = TestServer.start(COUPONS);
		Activity screen = open(action(271, 0, "CouponID=5"));
		XListView list = find(find(screen, MListView.class), XListView.class);
		// The count includes one row that is not an item, placed after the goods: 20 goods count
		// as 21, 3 as 4, and none as 1.
		TestServer.waitFor(() -> list.getAdapter() != null && list.getCount() == 21);
		assertFalse(list.isLastPage);
		// Loading more brings the remaining 5 goods, making 26 rows, and marks the last page.
		list.startLoadMore();
		TestServer.waitFor(() -> list.getCount() == 26);
		assertTrue(list.isLastPage);
		// Trims the server down to Tea1 to Tea3 before the next refresh.
		BackendServer.list(server.data, "items").subList(3, 25).clear();
		long t = SystemClock.uptimeMillis();
		// A press at y 10 released at y 300, 100 ms later, is a downward drag. The list is
		// expected to refresh from the first page after it.
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 300, 0));
		TestServer.waitFor(() -> list.getCount() == 4);
		// Position 2 is Tea3, so the goods start at position 0.
		assertEquals("Tea3", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.title)).getText().toString());
		list.getAdapter().getView(2, null, list).performClick();
		assertEquals("ItemID=3", openedItem(screen));
		// With no goods left on the server, another drag leaves only the single non-item row.
		BackendServer.list(server.data, "items").clear();
		list.onTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 10, 300, 0));
		TestServer.waitFor(() -> list.getCount() == 1);
	}

	@Test
	public void couponGoodsOfAnUnknownCouponShowTheServersMessage() throws Exception {
		// Coupon 9 does not exist. The launcher shows the server's message in an alert and starts
		// no screen.
		TestServer.start(COUPONS);
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionLauncher.startAction(host, action(271, 0, "CouponID=9"), null);
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("No such coupon", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(null, shadowOf(host).getNextStartedActivity());
	}

	@Test
	public void weatherSettingsButtonOpensTheLocalSettings() throws Exception {
		// Style 6 renders a weather view. Its first child joins Title and Summary with two spaces,
		// and its second child opens the local settings.
		TestServer.start("{\"contentLists\":{\"1-10\":{\"Style\":6,\"Items\":[{\"Title\":\"Today\",\"Summary\":\"Sunny\"}]}}}");
		Activity screen = open(action(1, 10, ""));
		ViewGroup weather = find(screen, unnamed.WeatherView.class);
		assertEquals("Today  Sunny", ((TextView) weather.getChildAt(0)).getText().toString());
		weather.getChildAt(1).performClick();
		assertEquals(LocalSettingsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Four tabs: Photos reads 1-2, Albums reads 1-3 with IconType 11, Members reads 1-8, which
	 * requires login, and Broken reads 1-9, whose value is a plain string rather than an object.
	 */
	static final String TABS = "\"Tabs\":[{\"Title\":\"Photos\",\"ActionType\":1,\"ZID\":1,\"ActionID\":2},{\"Title\":\"Albums\",\"ActionType\":1,\"ZID\":1,\"ActionID\":3,\"IconType\":11},{\"Title\":\"Members\",\"ActionType\":1,\"ZID\":1,\"ActionID\":8},{\"Title\":\"Broken\",\"ActionType\":1,\"ZID\":1,\"ActionID\":9}]";
	static final String GRID = "{\"contentLists\":{\"1-2\":{\"Style\":1,\"Title\":\"Gallery\"," + TABS + ",\"Items\":" + rows("P", 2) + "},"
			+ "\"1-3\":{\"Style\":1," + TABS + ",\"Entries\":[{\"ID\":\"spring\"}],\"Children\":{\"spring\":{\"Items\":" + rows("S", 3) + "}}},"
			+ "\"1-8\":{\"LoginRequired\":true,\"LoginActions\":[{\"Title\":\"Log in\",\"ActionType\":100}]},\"1-9\":\"broken\"}}";

	static void tapTab(CListGridView grid, int index) {
		// The tab strip is the grid's first child, and each tab cell takes taps on its second
		// child.
		android.widget.GridView tabs = (android.widget.GridView) grid.getChildAt(0);
		((ViewGroup) tabs.getAdapter().getView(index, null, tabs)).getChildAt(1).performClick();
	}

	@Test
	public void gridShowsCellsSwitchesTabsAndDrillsIntoAnEntry() throws Exception {
		TestServer.start(GRID);
		BaseActivity screen = (BaseActivity) open(action(1, 2, ""));
		CListGridView grid = find(screen, CListGridView.class);
		TestServer.waitFor(() -> CListGridView.getGridView(grid).getCount() == 2);
		assertEquals("Gallery", ((TextView) screen.findViewById(R.id.title)).getText().toString());
		// One cell per tab, four in all.
		assertEquals(4, ((android.widget.GridView) grid.getChildAt(0)).getCount());
		tapTab(grid, 1);
		// The Albums tab loads one entry (spring) as a thumb and no image items.
		TestServer.waitFor(() -> CListGridView.getThumbItems(grid).size() == 1 && CListGridView.getImageItems(grid).isEmpty());
		assertEquals(1, CListGridView.getSelectedIndex(grid));
		CListGridView.getGridView(grid).getAdapter().getView(0, null, null).performClick();
		// Opening the spring entry shows its 3 children as plain cells, and cell 1 (S2) dials 2.
		TestServer.waitFor(() -> CListGridView.getGridView(grid).getCount() == 3 && CListGridView.getThumbItems(grid).isEmpty());
		CListGridView.getGridView(grid).getAdapter().getView(1, null, null).performClick();
		assertEquals("tel:2", shadowOf(screen).getNextStartedActivity().getDataString());
	}

	@Test
	public void gridOffersTheServersActionsOnAFailedResponseAndRetryOnAnError() throws Exception {
		TestServer.start(GRID);
		BaseActivity screen = (BaseActivity) open(action(1, 2, ""));
		CListGridView grid = find(screen, CListGridView.class);
		TestServer.waitFor(() -> CListGridView.getGridView(grid).getCount() == 2);
		tapTab(grid, 2);
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The Members tab fails with a login demand. The dialog lists two rows for the one
		// LoginAction, with the server's Log in first, and the progress dialog is hidden again.
		assertEquals(2, dialog.getListView().getCount());
		assertEquals("Log in", dialog.getListView().getItemAtPosition(0).toString());
		assertFalse(CListGridView.getProgressDialog(grid).isShowing());
		// Clears the recorded alert so the next wait only matches a new dialog.
		ShadowAlertDialog.reset();
		tapTab(grid, 3);
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The Broken tab's answer raises an error dialog, and its negative button finishes the
		// screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestServer.waitFor(screen::isFinishing);
	}

	@Test
	public void imageTextGridPagesToItsLastPage() throws Exception {
		// 45 cells load in pages of 20: 20, then 40, then 45.
		TestServer.start("{\"contentLists\":{\"1-4\":{\"Style\":2,\"Items\":" + rows("G", 45) + "}}}");
		Activity screen = open(action(1, 4, ""));
		android.widget.GridView grid = find(find(screen, CListGridImgTxtView.class), android.widget.GridView.class);
		assertEquals(20, grid.getCount());
		scrollToEnd(grid);
		TestServer.waitFor(() -> grid.getCount() == 40);
		scrollToEnd(grid);
		TestServer.waitFor(() -> grid.getCount() == 45);
		// A scroll after the short third page must fetch nothing, which leaves 45 cells and the
		// page number at 3.
		scrollToEnd(grid);
		Thread.sleep(300);
		TestServer.waitFor(() -> true);
		assertEquals(45, grid.getCount());
		assertEquals(3, CListGridImgTxtView.getPage(find(screen, CListGridImgTxtView.class)));
	}

	@Test
	public void fullListPagesAndShowsTheMessageRowOnAFailedResponse() throws Exception {
		BackendServer server = TestServer.start("{\"contentLists\":{\"1-1\":{\"Items\":" + rows("N", 25) + "}}}");
		Activity screen = open(action(1, 1, ""));
		android.widget.ListView list = CListFullView.getListView(find(screen, CListFullView.class));
		TestServer.waitFor(() -> list.getCount() == 20);
		assertEquals("N1", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.title)).getText().toString());
		scrollToEnd(list);
		TestServer.waitFor(() -> list.getCount() == 25);
		// Reloading starts again from the first page, which brings the list back to 20 rows.
		CListFullView.reload(find(screen, CListFullView.class));
		TestServer.waitFor(() -> list.getCount() == 20);
		((Map<String, Object>) BackendServer.map(server.data, "contentLists").get("1-1")).put("LoginRequired", true);
		scrollToEnd(list);
		// After the failure the list holds only the message row. The loading flag is cleared so
		// that further paging is not blocked.
		TestServer.waitFor(() -> list.getCount() == 1);
		assertEquals("Please log in first", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
		assertFalse(CListFullView.isLoading(find(screen, CListFullView.class)));
	}

	/**
	 * Item 1 has empty coordinates and gets no marker, so marker 0 is Lake shop (action 16) and
	 * marker 1 is Hill shop (dials 777). List 1-6 is an empty Style 4 list.
	 */
	static final String PLACES = "{\"contentLists\":{\"1-5\":{\"Style\":3,\"Items\":[{\"Title\":\"Nowhere\",\"Detail\":{\"MapItem\":{\"Latitude\":\"\",\"Longitude\":\"\"}}},"
			+ "{\"Actions\":[{\"ActionType\":16}],\"Detail\":{\"MapItem\":{\"Latitude\":\"30.25\",\"Longitude\":\"120.15\",\"Title\":\"Lake shop\",\"Name\":\"Lake shop\",\"Address\":\"1 Lake Road\",\"Price\":\"From 30\",\"Phone\":\"5551234\"}}},"
			+ "{\"Actions\":[{\"ActionType\":100,\"SourceID\":\"777\"}],\"Detail\":{\"MapItem\":{\"Latitude\":\"30.3\",\"Longitude\":\"120.1\",\"Title\":\"Hill shop\"}}}]},"
			+ "\"1-6\":{\"Style\":4,\"Items\":[]}}}";

	@Test
	public void mapShowsThePopupThenOpensTheActionOrTheCard() throws Exception {
		TestServer.start(PLACES);
		Activity screen = open(action(1, 5, ""));
		CListMapView map = find(screen, CListMapView.class);
		TestServer.waitFor(() -> CListMapView.getPopupView() != null);
		List<OverlayItem> markers = CListMapView.getOverlayItems(map);
		assertEquals(2, markers.size());
		// The first tap on a marker shows its popup title; a second tap on the same marker runs
		// that marker's action.
		CListMapView.getOverlay(map).onTap(markers.get(1).getPoint(), CListMapView.getMapView());
		TextView popup = (TextView) CListMapView.getPopupView().findViewById(R.id.map_popup_title);
		assertEquals("Hill shop", popup.getText().toString());
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		CListMapView.getOverlay(map).onTap(markers.get(1).getPoint(), CListMapView.getMapView());
		assertEquals("tel:777", shadowOf(screen).getNextStartedActivity().getDataString());
		CListMapView.getOverlay(map).onTap(markers.get(0).getPoint(), CListMapView.getMapView());
		assertEquals("Lake shop", popup.getText().toString());
		// Lake shop's action opens MapCardActivity with isExtends set.
		CListMapView.getOverlay(map).onTap(markers.get(0).getPoint(), CListMapView.getMapView());
		Intent card = shadowOf(screen).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
		assertTrue(card.getBooleanExtra("isExtends", false));
	}

	@Test
	public void mapLocatesOnAndOff() throws Exception {
		TestServer.start(PLACES);
		Activity screen = open(action(1, 5, ""));
		CListMapView map = find(screen, CListMapView.class);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(30.5);
		fix.setLongitude(120.5);
		// Plants a last known GPS fix, which the screen is expected to report as its location once
		// locating is on.
		shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		CListMapView.getLocateButton(map).performClick();
		TestServer.waitFor(() -> CListMapView.isLocating(map));
		assertEquals(30.5, CListMapView.getLocationData(map).latitude, 1e-9);
		assertTrue(CListMapView.getLocationClient(map).isStarted());
		// A second tap on the locate button turns locating off and stops the location client.
		CListMapView.getLocateButton(map).performClick();
		TestServer.waitFor(() -> !CListMapView.isLocating(map));
		assertFalse(CListMapView.getLocationClient(map).isStarted());
	}

	@Test
	public void googleMapTracksAndAsksForLocationSettingsWhenOff() throws Exception {
		TestServer.start(PLACES);
		CListGMapView screen = (CListGMapView) open(action(1, 6, ""));
		LocationManager manager = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
		// Both providers are switched off, so turning tracking on must send the user to the
		// location settings.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		CListGMapView.getLocateButton(screen).performClick();
		TestServer.waitFor(() -> CListGMapView.isTracking(screen));
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
		// Turning tracking off again opens nothing.
		CListGMapView.getLocateButton(screen).performClick();
		TestServer.waitFor(() -> !CListGMapView.isTracking(screen));
		assertEquals(null, shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void placeCardShowsThePlaceAndDials() throws Exception {
		TestServer.start(PLACES);
		Activity screen = open(action(1, 5, ""));
		CListMapView map = find(screen, CListMapView.class);
		TestServer.waitFor(() -> CListMapView.getPopupView() != null);
		OverlayItem lake = CListMapView.getOverlayItems(map).get(0);
		CListMapView.getOverlay(map).onTap(lake.getPoint(), CListMapView.getMapView());
		// Two taps on the Lake shop marker, the first for the popup and the second for its action,
		// start the card.
		CListMapView.getOverlay(map).onTap(lake.getPoint(), CListMapView.getMapView());
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		// The card fills in asynchronously; its name, address, price and title all come from Lake
		// shop's MapItem.
		TestServer.waitFor(() -> "Lake shop".equals(((TextView) card.findViewById(R.id.MapCard_Name)).getText().toString()));
		assertEquals("1 Lake Road", ((TextView) card.findViewById(R.id.MapCard_Address)).getText().toString());
		assertEquals("From 30", ((TextView) card.findViewById(R.id.MapCard_Price)).getText().toString());
		assertEquals("Lake shop", ((TextView) card.findViewById(R.id.title)).getText().toString());
		// Call dials the MapItem's Phone.
		card.findViewById(R.id.MapCard_Call).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:5551234", dial.getDataString());
	}

	static void shake(Activity screen) {
		SensorManager sensors = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
		// Sends one accelerometer reading to every listener registered on the default
		// accelerometer.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { 25, 5, 9 }).build());
	}

	@Test
	public void shakeBringsAnItemThatOpensAndTellsWhenNothingCame() throws Exception {
		// The accelerometer is registered before the screen is built, so getDefaultSensor finds it
		// when the shake view starts listening.
		shadowOf((SensorManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		BackendServer server = TestServer.start("{\"contentLists\":{\"1-7\":{\"Style\":5,\"Items\":" + rows("Lucky", 2) + "}}}");
		Activity screen = open(action(1, 7, ""));
		CShakeView view = find(screen, CShakeView.class);
		shake(screen);
		TestServer.waitFor(() -> CShakeView.getShakeItem(view) != null);
		TextView title = (TextView) view.findViewById(R.id.title);
		assertEquals("Lucky1", title.getText().toString());
		((View) title.getParent().getParent()).performClick();
		assertEquals("tel:1", shadowOf(screen).getNextStartedActivity().getDataString());
		// Emptying the list's Items makes the next shake bring nothing, and the screen answers
		// with an alert that has a negative button.
		BackendServer.list((Map<String, Object>) BackendServer.map(server.data, "contentLists").get("1-7"), "Items").clear();
		shake(screen);
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
	}
}
