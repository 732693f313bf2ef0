/*
 * Tests the shop home screen opened by action 200010 for shop 1: its two-column goods grid,
 * filtering by category, opening an item, and search with its paging and its empty result. Loads
 * finish later than the tap that starts them, so the checks that follow a tap go through
 * TestServer.waitFor.
 */
package cn.zhui.client3780845;

import static cn.zhui.client3780845.ShopScreens.action;
import static cn.zhui.client3780845.ShopScreens.all;
import static cn.zhui.client3780845.ShopScreens.open;
import static cn.zhui.client3780845.ShopScreens.page;
import static cn.zhui.client3780845.ShopScreens.shows;
import static cn.zhui.client3780845.ShopScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client3780845.view.WeShopDetailPageView;
import cn.zhui.client3780845.view.WeShopShopHomeView;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	/**
	 * Builds a new row view with no view to recycle, so the text it reads is bound from the
	 * adapter's data for that row and not from whatever the list last drew.
	 */
	private static String cell(ListView grid, int row, int id) {
		return ((TextView) grid.getAdapter().getView(row, null, grid).findViewById(id)).getText().toString();
	}

	private static void search(WeShopShopHomeView home, String words) {
		EditText box = all(home, EditText.class).get(0);
		box.performClick();
		box.setText(words);
		// 3 is the search action id that the keyboard sends when the user submits.
		box.onEditorAction(3);
	}

	@Test
	public void shopHomeShowsCategoriesAndGoodsThatOpenTheirItem() throws Exception {
		TestServer.start();
		BaseActivity activity = open(action(200010, "shopId=1"));
		WeShopShopHomeView home = page(activity);
		ListView grid = all(home, ListView.class).get(0);
		assertEquals(2, grid.getCount());
		assertEquals("Longjing tea", cell(grid, 0, R.id.weshop_shophome_left_title));
		assertEquals("¥15.00", cell(grid, 1, R.id.weshop_shophome_left_price));
		// Each grid row has a left and a right cell; row 1 holds a single item, so its right cell
		// is kept in the layout but made invisible.
		assertEquals(View.INVISIBLE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.weshop_shophome_right_root).getVisibility());
		text(home, "Black tea").performClick();
		TestServer.waitFor(() -> grid.getCount() == 1 && cell(grid, 0, R.id.weshop_shophome_left_title).equals("Keemun black tea"));
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.weshop_shophome_left_root).performClick();
		WeShopDetailPageView item = page(ShopScreens.next(activity));
		assertTrue(shows(item, "Keemun black tea"));
	}

	@Test
	public void searchFindsGoodsOrSaysNothingWasFound() throws Exception {
		TestServer.start();
		WeShopShopHomeView home = page(open(action(200010, "shopId=1")));
		ListView grid = all(home, ListView.class).get(0);
		search(home, "bilu");
		TestServer.waitFor(() -> grid.getCount() == 1 && cell(grid, 0, R.id.weshop_shophome_left_title).equals("Biluochun tea"));
		search(home, "coffee");
		TestServer.waitFor(() -> shows(home, home.getContext().getString(R.string.weshop_no_goods_found)));
		assertEquals(0, grid.getCount());
	}

	@Test
	public void searchResultsPageOnTwentyAtATime() throws Exception {
		StringBuilder items = new StringBuilder();
		for (int i = 1; i <= 25; i++)
			items.append(i > 1 ? "," : "").append("{\"ItemID\":" + i + ",\"ShopID\":1,\"Title\":\"Tea " + i + "\",\"Price\":\"1.00\",\"Images\":[\"\"]}");
		TestServer.start("{\"shops\":[{\"ShopID\":1,\"Name\":\"S\",\"Categories\":[]}],\"items\":[" + items + "]}");
		WeShopShopHomeView home = page(open(action(200010, "shopId=1")));
		ListView grid = all(home, ListView.class).get(0);
		search(home, "tea");
		// Counts are rows of two items. The first page of 20 items fills 10 rows, selecting the
		// last row loads the rest, and 25 items make 13 rows, with Tea 25 alone in the last row.
		TestServer.waitFor(() -> grid.getCount() == 10);
		grid.setSelection(9);
		TestServer.waitFor(() -> grid.getCount() == 13);
		assertEquals("Tea 25", cell(grid, 12, R.id.weshop_shophome_left_title));
		// With all 25 items loaded, the list's lastPage flag is set.
		assertTrue(WeShopShopHomeView.getListView(home).lastPage);
	}
}
