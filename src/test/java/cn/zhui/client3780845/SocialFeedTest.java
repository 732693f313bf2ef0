/*
 * Seeds 22 friend entries, opens the feed with action 262 and checks the first page, then scrolls
 * to load the next. Entry counts are read as the adapter count less one.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client3780845.component.XListView;
import unnamed.ActionLauncher;
import unnamed.FriendDynamicItem;

@RunWith(RobolectricTestRunner.class)
public class SocialFeedTest extends SocialTestBase {

	@Test
	public void feedShowsFriendsEntriesAndLoadsTheNextPage() throws Exception {
		startServer();
		for (int i = 0; i < 22; i++) {
			Map<String, Object> entry = new LinkedHashMap<String, Object>();
			entry.put("Type", i == 0 ? 4L : 1L);
			entry.put("Name", "Ann");
			entry.put("Content", "post " + i);
			stored("friendDynamics").add(entry);
		}
		BaseActivity host = host();
		ActionLauncher.startAction(host, action(262, ""), null);
		BaseActivity screen = follow(host, BaseActivity.class);
		XListView list = (XListView) screen.findViewById(R.id.friend_dynamic_list);
		// 19 on the first page; the texts at item 0 and child 1 are not seeded here, so they come
		// from the server's data file.
		assertEquals(19, list.getAdapter().getCount() - 1);
		assertEquals("Bought a blue shirt", ((FriendDynamicItem) list.getAdapter().getItem(0)).content);
		assertEquals("A great pair of shoes", text(list.getChildAt(1), R.id.friend_dynamic_comment));
		assertEquals("post 1", ((FriendDynamicItem) list.getAdapter().getItem(3)).content);
		list.setSelection(18);
		// Idles in 100 ms steps so delayed posts run; 24 entries marks the last page, ending with
		// post 21.
		TestServer.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return list.getAdapter().getCount() - 1 == 24;
		});
		assertTrue(list.isLastPage);
		assertEquals("post 21", ((FriendDynamicItem) list.getAdapter().getItem(23)).content);
	}
}
