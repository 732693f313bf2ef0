/*
 * Tests the receiver-address screens against a server seeded with three nested regions and two
 * guest addresses, where the first address is the default. Every screen here is built as
 * BaseActivity, and what it shows depends on the ActionItem and the extras in its intent. Moving
 * between screens is simulated: each started intent is taken from the launching activity's shadow
 * and built with open(), and answers are read from the finishing activity's shadow. Each test
 * starts from the list that openList() builds, then checks the result codes, the returned
 * ReceiverInfo ids and the server's stored receiver maps.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ReceiverInfo;

/** Receiver addresses: choosing one (210), its detail (200004) with set-as-default, modifying it (213). */
@RunWith(RobolectricTestRunner.class)
public class CouponTestAddress {

	/**
	 * The regions form the chain Zhejiang (2), Hangzhou (3), Xihu (4), each naming the level above
	 * as its ParentID. Zhejiang's parent 1 has no entry of its own.
	 */
	static final String REGIONS = "\"regions\":[{\"ID\":2,\"ParentID\":1,\"Name\":\"Zhejiang\"},{\"ID\":3,\"ParentID\":2,\"Name\":\"Hangzhou\"},{\"ID\":4,\"ParentID\":3,\"Name\":\"Xihu\"}]";
	/**
	 * Both receivers use regions 2, 3 and 4 as province, city and district. Only ID 1 has
	 * IsDefault set.
	 */
	static final String DATA = "{" + REGIONS + ",\"receivers\":{\"guest\":["
			+ "{\"ID\":1,\"Province\":2,\"CityID\":3,\"District\":4,\"Address\":\"1 Hubin Road\",\"Name\":\"Li Lei\",\"Mobile\":\"138\",\"PostCode\":\"310000\",\"IsDefault\":true},"
			+ "{\"ID\":2,\"Province\":2,\"CityID\":3,\"District\":4,\"Address\":\"8 Longjing Road\",\"Name\":\"Han Mei\",\"Mobile\":\"139\",\"PostCode\":\"310001\",\"IsDefault\":false}]}}";
	BackendServer server;
	BaseActivity list;
	ListView rows;

	/** Opens the address list the way ActionLauncher's type 210 does, from a host screen. */
	@Before
	public void openList() throws Exception {
		server = TestServer.start(DATA);
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem action = new ActionItem();
		action.actionType = 210;
		ActionLauncher.startAction(host, action, null);
		ShadowActivity shadow = shadowOf(host);
		// Polls until the launcher has started an activity for result, instead of reading the
		// shadow right after startAction returns.
		TestServer.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
		list = open(shadow.getNextStartedActivityForResult().intent);
		// The list has no id lookup here; find() takes the first ListView in a depth-first walk of
		// the decor view.
		rows = find(list.getWindow().getDecorView());
	}

	/**
	 * Always builds BaseActivity, whatever class the intent names, and hands it the intent so the
	 * screen takes its content from the extras.
	 */
	static BaseActivity open(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/**
	 * Checks the view itself first, then its children in index order, recursing depth-first, and
	 * returns null when nothing matches. The loop condition ends at once for views that are not
	 * ViewGroups.
	 */
	static ListView find(View view) {
		if (view instanceof ListView)
			return (ListView) view;
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			ListView found = find(((android.view.ViewGroup) view).getChildAt(i));
			if (found != null)
				return found;
		}
		return null;
	}

	private Map<String, Object> stored(int i) {
		// Returns the live stored map for guest's receiver at index i. Index 2 is the third
		// receiver, which only exists after the add form saves.
		return (Map<String, Object>) BackendServer.list(BackendServer.map(server.data, "receivers"), "guest").get(i);
	}

	/** The form (211): each check in order, the region from the picker's three levels, then the save. */
	@Test
	public void addChecksTheFieldsInOrderPicksTheRegionAndSaves() throws Exception {
		ActionItem action = new ActionItem();
		action.actionType = 211;
		// IsModify false opens an empty add form. With IsFirst true, the saved address is later
		// expected to become the default.
		BaseActivity form = open(new Intent(list, BaseActivity.class).putExtra("ActionItem", action).putExtra("IsModify", false).putExtra("IsFirst", true));
		// The three arrays run in parallel, shifted by one. Before press i, for i above 1, field
		// i-1 is filled, and checks[i] is the toast that press must show. Trace: press 0 with
		// nothing filled asks for the region; press 1 after picking asks for the street; and so on
		// up to press 4, which asks for the postcode. Slot 0 has no field because the region is
		// picked rather than typed.
		int[] checks = { R.string.receiver_pick_region, R.string.receiver_enter_address, R.string.receiver_enter_name, R.string.receiver_enter_phone, R.string.receiver_enter_postcode };
		int[] fields = { 0, R.id.receiver_street, R.id.receiver_name, R.id.receiver_phone, R.id.receiver_postcode };
		String[] values = { null, "5 Lake Road", "Wei", "137", "310002" };
		for (int i = 0; i < checks.length; i++) {
			if (i == 1)
				pickRegion(form);
			else if (i > 1)
				((EditText) form.findViewById(fields[i - 1])).setText(values[i - 1]);
			form.findViewById(R.id.receiver_save).performClick();
			assertEquals(form.getString(checks[i]), ShadowToast.getTextOfLatestToast());
		}
		// After the picker returns, the district shows the name of the third level.
		assertEquals("Xihu", ((TextView) form.findViewById(R.id.receiver_district)).getText().toString());
		((EditText) form.findViewById(R.id.receiver_postcode)).setText("310002");
		form.findViewById(R.id.receiver_save).performClick();
		TestServer.waitFor(() -> form.isFinishing());
		// A save from the add form finishes with 10003. The new receiver gets ID 3, the next after
		// 1 and 2.
		assertEquals(10003, shadowOf(form).getResultCode());
		assertEquals(3, ((ReceiverInfo) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
		assertEquals("Wei", stored(2).get("Name"));
		// The new address becomes the default and receiver 0 loses its default flag.
		assertEquals(true, stored(2).get("IsDefault"));
		assertEquals(false, stored(0).get("IsDefault"));
	}

	/** Taps the region row, then Zhejiang, Hangzhou and Xihu in the picker, and hands its answer back. */
	private static void pickRegion(BaseActivity form) throws Exception {
		form.findViewById(R.id.receiver_region).performClick();
		// request is kept as the form's own request so that the final answer can be delivered to
		// the form. The inner picker levels each get their own intents.
		Intent request = next(form), level = request;
		BaseActivity picker = null;
		// Each level is its own picker screen, and the loop taps row 0, 1 and 2 on the three
		// screens in turn. The first two taps start the next level; the third is expected to
		// finish the picker.
		for (int row = 0; row < 3; row++) {
			picker = open(level);
			// Picker rows sit under R.id.body.
			ListView rows = find(picker.findViewById(R.id.body));
			rows.getAdapter().getView(row, null, rows).performClick();
			if (row < 2)
				level = next(picker);
		}
		// Copies picker into an effectively final local so the lambda can use it.
		BaseActivity last = picker;
		TestServer.waitFor(() -> last.isFinishing());
		// Results are not routed between built activities, so receiveResult hands the last
		// picker's code and intent to the form as the answer to request.
		shadowOf(form).receiveResult(request, shadowOf(last).getResultCode(), shadowOf(last).getResultIntent());
	}

	/**
	 * Polls until the activity has started something for result, then consumes that start and
	 * returns its intent.
	 */
	static Intent next(BaseActivity activity) throws Exception {
		ShadowActivity shadow = shadowOf(activity);
		TestServer.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
		return shadow.getNextStartedActivityForResult().intent;
	}

	@Test
	public void rowsShowTheDefaultTagAndPickingReturnsTheAddress() {
		// Only the default receiver, the first one, shows the default tag.
		View first = rows.getAdapter().getView(0, null, rows), second = rows.getAdapter().getView(1, null, rows);
		assertEquals("Li Lei", ((TextView) first.findViewById(R.id.receiver_address_name)).getText().toString());
		assertEquals(View.VISIBLE, first.findViewById(R.id.receiver_address_default).getVisibility());
		assertEquals(View.GONE, second.findViewById(R.id.receiver_address_default).getVisibility());
		// Tapping a row's name picks that address: the list finishes with 10002 and returns
		// ReceiverInfo id 2.
		second.findViewById(R.id.receiver_address_name).performClick();
		assertEquals(10002, shadowOf(list).getResultCode());
		assertEquals(2, ((ReceiverInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
		assertTrue(list.isFinishing());
	}

	/** The row's phone opens the detail; from it, set as default, and edit (213) saving the changes. */
	@Test
	public void detailSetsTheDefaultAndModifySavesTheChanges() throws Exception {
		// Tapping the phone on a row opens that receiver's detail instead of picking it.
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.receiver_address_phone).performClick();
		Intent detailIntent = shadowOf(list).getNextStartedActivityForResult().intent;
		BaseActivity detail = open(detailIntent);
		// The detail joins the province, city and district names for region IDs 2, 3 and 4 with
		// the street, separated by spaces.
		assertEquals("Zhejiang Hangzhou Xihu 8 Longjing Road", ((TextView) detail.findViewById(R.id.receiver_detail_address)).getText().toString());
		// Set as default finishes the detail with 10003 and moves IsDefault from receiver 0 to
		// receiver 1.
		detail.findViewById(R.id.receiver_detail_default).performClick();
		TestServer.waitFor(() -> detail.isFinishing());
		assertEquals(10003, shadowOf(detail).getResultCode());
		assertEquals(true, stored(1).get("IsDefault"));
		assertEquals(false, stored(0).get("IsDefault"));

		// The first detail screen has finished, so the same intent is built again to reach the
		// edit button.
		BaseActivity again = open(detailIntent);
		again.findViewById(R.id.receiver_detail_edit).performClick();
		BaseActivity form = open(shadowOf(again).getNextStartedActivityForResult().intent);
		// The edit form comes prefilled, with the city name resolved from region 3.
		assertEquals("Hangzhou", ((TextView) form.findViewById(R.id.receiver_city)).getText().toString());
		((EditText) form.findViewById(R.id.receiver_street)).setText("9 Longjing Road");
		form.findViewById(R.id.receiver_save).performClick();
		TestServer.waitFor(() -> form.isFinishing());
		// Modifying finishes with 10001, changes Address in place and adds no third receiver.
		assertEquals(10001, shadowOf(form).getResultCode());
		assertEquals("9 Longjing Road", stored(1).get("Address"));
		assertEquals(2, BackendServer.list(BackendServer.map(server.data, "receivers"), "guest").size());
	}
}
