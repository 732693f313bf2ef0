/*
 * Tests the region picker opened by action 200005. Each level is a screen that is given a city
 * list and a level number. Tapping a row does one of three things: it starts the next level for a
 * result, it finishes with the chosen path, or it shows a dialog when the region has no smaller
 * ones. The first level's list comes from ApiClient.getCityList against the test server, and each
 * later level is reopened from the intent that the previous level started.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CityInfo;

@RunWith(RobolectricTestRunner.class)
public class ShopTestCity {

	/**
	 * Reuses an intent captured from a previous level by pointing it at BaseActivity and adding
	 * the picker action, so that its level and list extras reach the new screen as they were.
	 */
	private static BaseActivity open(Intent intent) {
		ActionItem action = new ActionItem();
		action.actionType = 200005;
		intent.setClass(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", action);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** Taps row of the picker and answers the next level's intent. */
	private static Intent tap(BaseActivity activity, int row) throws Exception {
		// The picker list is the first child of the page shown in the body.
		ListView list = (ListView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.body)).getChildAt(0)).getChildAt(0);
		list.getAdapter().getView(row, null, list).performClick();
		ShadowActivity shadow = shadowOf(activity);
		// Waits for whichever of the three outcomes the tap has, and returns null when no next
		// level was started.
		TestServer.waitFor(() -> shadow.peekNextStartedActivityForResult() != null || activity.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null);
		return shadow.peekNextStartedActivityForResult() == null ? null : shadow.getNextStartedActivityForResult().intent;
	}

	@Test
	public void threeLevelsFromTheServerReturnTheChosenPath() throws Exception {
		TestServer.start();
		Intent cities = tap(open(new Intent().putExtra("cityListInfo", ApiClient.getCityList(RuntimeEnvironment.getApplication(), 1)).putExtra("level", 0)), 0);
		assertEquals(1, cities.getIntExtra("level", -1));
		Intent districts = tap(open(cities), 1);
		assertEquals(2, districts.getIntExtra("level", -1));
		BaseActivity last = open(districts);
		tap(last, 2);
		// The last level finishes with result code 10000 and a preCity list holding one region per
		// level, in order from the first level down.
		assertEquals(10000, shadowOf(last).getResultCode());
		ArrayList<CityInfo> path = shadowOf(last).getResultIntent().getParcelableArrayListExtra("preCity");
		assertEquals("Zhejiang Hangzhou Xihu", path.get(0).name + " " + path.get(1).name + " " + path.get(2).name);
	}

	@Test
	public void aRegionWithoutSmallerOnesSaysSo() throws Exception {
		TestServer.start();
		assertEquals(null, tap(open(new Intent().putExtra("cityListInfo", ApiClient.getCityList(RuntimeEnvironment.getApplication(), 1)).putExtra("level", 0)), 2));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.weshop_no_sub_region), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
	}
}
