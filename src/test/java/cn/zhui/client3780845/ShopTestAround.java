/*
 * Tests the nearby-shops screen opened by action 280, and the shop place page. It covers listing,
 * filtering by district through a picker dialog, search by name, paging, a failed load, and
 * opening a shop to dial it. The place page is also opened directly by action 281 with a location
 * id.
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

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client3780845.view.WeShopAroundDetailView;
import cn.zhui.client3780845.view.WeShopAroundView;
import stubs.server.BackendServer;
import unnamed.ShopInfo;

@RunWith(RobolectricTestRunner.class)
public class ShopTestAround {

	/**
	 * Reads the shop behind a row from the adapter's item rather than from the row's views.
	 */
	private static String name(ListView list, int row) {
		return ((ShopInfo) list.getItemAtPosition(row)).name;
	}

	/**
	 * The label opens a dialog, and the district list is the first ListView in its window. As the
	 * main test shows, row 0 brings back the full list.
	 */
	private static void district(WeShopAroundView around, int row) {
		WeShopAroundView.getCategoryLabel(around).performClick();
		ListView districts = all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0);
		shadowOf(districts).performItemClick(row);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void nearbyShopsListByDistrictAndNameAndOpenTheirPlace() throws Exception {
		// Blanks the second shop's address, so that a row rebound to that shop has to show an
		// empty address.
		BackendServer server = TestServer.start();
		((Map<String, Object>) BackendServer.list(server.data, "shopLocs").get(1)).put("Address", "");
		BaseActivity activity = open(action(280, ""));
		WeShopAroundView around = page(activity);
		ListView list = WeShopAroundView.getShopList(around);
		TestServer.waitFor(() -> list.getCount() == 2);
		View row = list.getAdapter().getView(0, null, list);
		text(row, "营业时间: 9:00-21:00");
		// Passing row as the view to recycle rebinds it to position 1. The next assertion then
		// checks that its address text was replaced by that shop's blank address and not left over
		// from position 0.
		text(list.getAdapter().getView(1, row, list), "营业时间: 暂无");
		assertEquals("", ((TextView) row.findViewById(R.id.weshop_shop_address)).getText().toString());
		district(around, 2);
		TestServer.waitFor(() -> list.getCount() == 1 && name(list, 0).equals("Dragon Well Tea Room"));
		district(around, 0);
		TestServer.waitFor(() -> list.getCount() == 2);
		EditText search = WeShopAroundView.getSearchInput(around);
		search.setText("Hubin");
		// 3 is the keyboard's search action.
		search.onEditorAction(3);
		TestServer.waitFor(() -> list.getCount() == 1 && name(list, 0).equals("West Lake Tea Hubin"));
		shadowOf(list).performItemClick(0);
		BaseActivity placeActivity = ShopScreens.next(activity);
		WeShopAroundDetailView place = page(placeActivity);
		TestServer.waitFor(() -> shows(place, "1 Hubin Road"));
		text(place, "0571-88881234").performClick();
		Intent dial = shadowOf(placeActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
	}

	@Test
	public void aListThatFailsToLoadSaysSo() throws Exception {
		BackendServer server = TestServer.start();
		BaseActivity activity = open(action(280, ""));
		WeShopAroundView around = page(activity);
		TestServer.waitFor(() -> WeShopAroundView.getShopList(around).getCount() == 2);
		// After the first load succeeds, the list endpoint is switched to answer with text that is
		// not JSON, so the next district choice fails to load.
		server.route("/weshop/shoploc/WsShopLocList", r -> "not json");
		district(around, 2);
		TestServer.waitFor(() -> {
			TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
			return message != null && message.getText().toString().equals(activity.getString(R.string.load_failed));
		});
		// The failed load must still clear the screen's loading flag.
		assertFalse(WeShopAroundView.isLoading(around));
	}

	@Test
	public void nearbyShopsPageOnTenAtATime() throws Exception {
		StringBuilder shops = new StringBuilder();
		for (int i = 1; i <= 12; i++)
			shops.append(i > 1 ? "," : "").append("{\"ID\":" + i + ",\"Name\":\"Shop " + i + "\",\"DistrictID\":4,\"Address\":\"\",\"Phone\":\"\",\"Hours\":\"\",\"IconUrl\":\"\"}");
		TestServer.start("{\"shopLocs\":[" + shops + "]}");
		ListView list = WeShopAroundView.getShopList(page(open(action(280, ""))));
		// Pages hold 10 shops: the 12 shops show as 10 until the last row is selected, and that
		// selection loads the remaining 2.
		TestServer.waitFor(() -> list.getCount() == 10);
		list.setSelection(9);
		TestServer.waitFor(() -> list.getCount() == 12);
		assertEquals("Shop 12", name(list, 11));
	}

	@Test
	public void aPlaceActionNamesItsShop() throws Exception {
		TestServer.start();
		WeShopAroundDetailView place = page(open(action(281, "locId=2")));
		TestServer.waitFor(() -> shows(place, "8 Longjing Road"));
		// This location shows the no-phone text in place of a number.
		assertTrue(shows(place, place.getContext().getString(R.string.weshop_no_phone)));
	}
}
