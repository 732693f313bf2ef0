/*
 * Sets the times of the first three entries of order 1's first parcel to one minute, 24 hours and
 * 77 hours ago, then opens action 233 for that order. It checks each row's day label and the
 * elapsed-time line, and that tapping the second tab switches the list to the other parcel.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrderTestTracking extends OrderTestBase {

	@Test
	@SuppressWarnings("unchecked")
	public void trackingLabelsDaysTellsTheElapsedTimeAndSwitchesParcels() throws Exception {
		start();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long now = new Date().getTime(), hour = 3600000L;
		List<Object> entries = (List<Object>) ((Map<String, Object>) ((List<Object>) order(1).get("Parcels")).get(0)).get("Entries");
		// The formatted strings are kept so that row 2's expected label can be cut from one of
		// them: substring(5, 10) of a yyyy-MM-dd HH:mm:ss string is its MM-dd part.
		String[] times = {format.format(new Date(now - 60000)), format.format(new Date(now - 24 * hour)), format.format(new Date(now - 77 * hour))};
		for (int i = 0; i < 3; i++)
			((Map<String, Object>) entries.get(i)).put("Time", times[i]);
		BaseActivity tracking = open(233, "TID=1");
		ListView list = (ListView) tracking.findViewById(R.id.logistic_list);
		TestServer.waitFor(() -> list.getCount() == 3);
		assertEquals("Today", row(list, 0, R.id.label_view));
		assertEquals("Yesterday", row(list, 1, R.id.label_view));
		assertEquals(times[2].substring(5, 10), row(list, 2, R.id.label_view));
		// 77 hours is 3 × 24 + 5, so the elapsed line matches the age of the oldest of the three
		// entries.
		assertEquals("On its way for 3 days 5 hours", text(tracking, R.id.logistic_elapsed));
		ViewGroup tabs = (ViewGroup) tracking.findViewById(R.id.logistic_tabs);
		assertEquals(2, tabs.getChildCount());
		// The switch completes later, so the wait polls until the list holds the other parcel's
		// single entry and its carrier text.
		tabs.getChildAt(1).performClick();
		TestServer.waitFor(() -> list.getCount() == 1 && text(tracking, R.id.logistic_carrier).equals("EMS 5678"));
	}
}
