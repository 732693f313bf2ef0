/*
 * Tests the recent conversations list (action 241) and the chat screen (action 240) against seeded
 * messages. message appends one stored message, and recentConversations opens the list and waits
 * for rows. The tests check paging and unread badges, the reload after a chat opened from the list
 * returns, a failed next page being asked for again, a signed-in member's chat, and chat paging,
 * picture preview and sending.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client3780845.view.WeShopMessageLastListView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.HistoryMessage;

@RunWith(RobolectricTestRunner.class)
public class SocialMessageTest extends SocialTestBase {

	/**
	 * Content is "m" plus the id, so rows can be matched to messages; every message gets the same
	 * Time.
	 */
	private void message(long id, String from, String to, boolean read) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("MsgID", id);
		m.put("From", from);
		m.put("To", to);
		m.put("Content", "m" + id);
		m.put("Time", "2026-12-12 10:00:00");
		m.put("Read", read);
		stored("messages").add(m);
	}

	/** Opens the recent conversations; returns their screen once its first rows show. */
	private BaseActivity recentConversations() throws Exception {
		BaseActivity host = host();
		ActionLauncher.startAction(host, action(241, ""), null);
		BaseActivity screen = follow(host, BaseActivity.class);
		ListView list = find(screen.findViewById(R.id.body), WeShopMessageLastListView.class).findViewById(R.id.message_last_list);
		TestServer.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
		return screen;
	}

	@Test
	public void recentConversationsShowBadgesPageAndOpenTheChat() throws Exception {
		startServer();
		// 105 unread messages from user 3 to guest, all one conversation.
		for (int i = 0; i < 105; i++)
			message(100 + i, "3", "guest", false);
		// 20 read messages from guest to users 10 to 29, one conversation each; m319 is the last.
		for (int i = 0; i < 20; i++)
			message(300 + i, "guest", String.valueOf(10 + i), true);
		BaseActivity screen = recentConversations();
		ListView list = find(screen.findViewById(R.id.body), WeShopMessageLastListView.class).findViewById(R.id.message_last_list);
		assertEquals(20, list.getAdapter().getCount());
		assertEquals("m319", text(list.getChildAt(0), R.id.message_list_content_right));
		// Read conversations show no badge.
		assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.message_list_count).getVisibility());
		list.setSelection(19);
		// Scrolling to the last row of the first page loads the next, bringing the count to 22.
		TestServer.waitFor(() -> list.getAdapter().getCount() == 22);
		list.setSelection(20);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		View bob = list.getChildAt(20 - list.getFirstVisiblePosition());
		assertEquals("Bob", text(bob, R.id.message_list_title_text));
		// 105 unread is capped as "99+".
		assertEquals("99+", text(bob, R.id.message_list_count));
		bob.performClick();
		ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
		// Polls until the click has started the chat; the holder array lets the lambda keep the
		// intent it took.
		TestServer.waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
		assertEquals(60234, started[0].requestCode);
		// Opens the chat with user 3, whose conversation the row showed.
		assertEquals("&toUID=3", ((ActionItem) started[0].intent.getSerializableExtra("ActionItem")).actionParam);
		BaseActivity chat = Robolectric.buildActivity(BaseActivity.class, started[0].intent).setup().get();
		// Finishing the chat sets result code 60235, the code handed back to the list next.
		chat.finish();
		assertEquals(60235, shadowOf(chat).getResultCode());
		shadowOf(screen).receiveResult(started[0].intent, 60235, null);
		TestServer.waitFor(() -> list.getAdapter().getCount() == 20 && list.getChildCount() > 0);
		list.setSelection(19);
		TestServer.waitFor(() -> list.getAdapter().getCount() == 22);
		list.setSelection(20);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// After the chat has loaded, the conversation with user 3 counts 96 unread, below the 99+
		// cap.
		assertEquals("96", text(list.getChildAt(20 - list.getFirstVisiblePosition()), R.id.message_list_count));
	}

	@Test
	public void aNextPageOfConversationsThatFailedIsAskedForAgain() throws Exception {
		startServer();
		for (int i = 0; i < 20; i++)
			message(300 + i, "guest", String.valueOf(10 + i), true);
		ListView list = find(recentConversations().findViewById(R.id.body), WeShopMessageLastListView.class).findViewById(R.id.message_last_list);
		// The next page now answers a failure status, which shows an alert.
		server.route("/weshop/user/WsMsgLast", r -> stubs.server.BackendServer.status(false, "busy"));
		list.setSelection(19);
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		android.app.AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
		server.route("/weshop/user/WsMsgLast", r -> {
			throw new IllegalStateException("down");
		});
		// Scrolling back to the top and idling first lets the next scroll to row 19 ask for the
		// page again.
		list.setSelection(0);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		list.setSelection(19);
		// Compared by identity: the latest dialog stays set, so only a new dialog ends the wait.
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != refused);
		// Restarts the server with its current store, so the seeded messages survive.
		restoreRoutes();
		list.setSelection(0);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		list.setSelection(19);
		TestServer.waitFor(() -> list.getAdapter().getCount() == 22);
	}

	@Test
	public void aSignedInMemberOpensTheirOwnChat() throws Exception {
		startServer();
		AccountTest.signIn(org.robolectric.RuntimeEnvironment.getApplication());
		// From user 2 to u1; the signed-in member's chat is expected to list exactly this one
		// message.
		message(50, "2", "u1", false);
		BaseActivity host = host();
		ActionLauncher.startAction(host, action(240, "&toUID=2"), null);
		ListView list = (ListView) follow(host, BaseActivity.class).findViewById(R.id.message_history_list);
		TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("m50", ((HistoryMessage) list.getAdapter().getItem(0)).content);
	}

	@Test
	public void chatPagesToOlderMessagesPreviewsAnAttachmentAndSends() throws Exception {
		startServer();
		for (int i = 0; i < 22; i++) {
			// Even i from user 2 to guest, odd i the other way; the next line sets times an hour
			// apart, so their order is fixed.
			message(10 + i, i % 2 == 0 ? "2" : "guest", i % 2 == 0 ? "guest" : "2", true);
			row(stored("messages").get(stored("messages").size() - 1)).put("Time", String.format("2026-12-11 %02d:00:00", i));
		}
		BaseActivity host = host();
		ActionLauncher.startAction(host, action(240, "&toUID=2"), null);
		BaseActivity chat = follow(host, BaseActivity.class);
		ListView list = (ListView) chat.findViewById(R.id.message_history_list);
		TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11);
		// Item 0 has id 0, which no seeded MsgID has.
		assertEquals(0, ((HistoryMessage) list.getAdapter().getItem(0)).id);
		list.setSelection(0);
		// Selecting the top row loads an older page: 11, then 21, then 25.
		TestServer.waitFor(() -> list.getAdapter().getCount() == 21);
		list.setSelection(0);
		TestServer.waitFor(() -> list.getAdapter().getCount() == 25);
		// The oldest item is not seeded, so it comes from the server's data file.
		assertEquals("Hello, is the blue one in stock?", ((HistoryMessage) list.getAdapter().getItem(0)).content);
		assertEquals("m31", ((HistoryMessage) list.getAdapter().getItem(24)).content);
		list.setSelection(2);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		View withPicture = list.getChildAt(2 - list.getFirstVisiblePosition());
		assertEquals("This one?", text(withPicture, R.id.message_content));
		withPicture.findViewById(R.id.message_image).performClick();
		assertEquals(View.VISIBLE, chat.findViewById(R.id.message_picture_container).getVisibility());
		assertEquals("blue-shirt.jpg", text(chat.findViewById(R.id.body), R.id.message_picture_name));
		chat.findViewById(R.id.message_picture_close).performClick();
		assertEquals(View.GONE, chat.findViewById(R.id.message_picture_container).getVisibility());
		EditText input = (EditText) chat.findViewById(R.id.message_send_input);
		input.setText("See you");
		chat.findViewById(R.id.message_send_button).performClick();
		TestServer.waitFor(() -> list.getAdapter().getCount() == 26);
		assertEquals("See you", ((HistoryMessage) list.getAdapter().getItem(25)).content);
		Map<String, Object> sent = row(stored("messages").get(stored("messages").size() - 1));
		assertEquals("guest", sent.get("From"));
		assertEquals("2", sent.get("To"));
		assertEquals("", input.getText().toString());
		// The back key finishes the chat with the same 60235 the list test hands back.
		chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(chat.isFinishing());
		assertEquals(60235, shadowOf(chat).getResultCode());
	}
}
