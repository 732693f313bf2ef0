package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void homeShowsTheServersActionsAsRows() throws Exception {
		TestServer.start("{\"actionGroups\":{\"0-0\":{\"Title\":\"Home\",\"Actions\":[{\"Title\":\"Cart\",\"ActionType\":250},{\"Title\":\"Orders\",\"ActionType\":232}]}}}");
		main home = Robolectric.buildActivity(main.class).setup().get();
		ListView list = (ListView) home.findViewById(R.id.home_list);
		TestServer.waitFor(() -> list.getCount() == 2);
		assertEquals("Cart", ((ActionItem) list.getItemAtPosition(0)).title);
		assertEquals(232, ((ActionItem) list.getItemAtPosition(1)).actionType);
	}
}
