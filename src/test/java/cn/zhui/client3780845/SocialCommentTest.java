/*
 * Exercises the comment screen against the test server under Robolectric. setUp stores a user Cat
 * and 25 comments on item 7, and open launches an action for that item, follows to the screen it
 * starts and waits for rows. Each test then clicks or drags in the XListView and checks the shown
 * rows, the comment model behind them and the server's stored comments. row and comments run the
 * main looper first, so they see what the app's threads have posted. The assertions rely on pages
 * of 20: the first load shows 20, and scrolling to position 20 loads the other 5.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3780845.component.XListView;
import cn.zhui.client3780845.view.WeShopCommentListView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class SocialCommentTest extends SocialTestBase {

	private BaseActivity screen;
	private XListView list;

	/** 25 comments on item 7, numbers 1..25, the newest (25) first; 23 and 24 are the guest's, the rest Cat's (user 7). */
	@Before
	public void setUp() throws Exception {
		startServer();
		Map<String, Object> cat = new LinkedHashMap<String, Object>();
		cat.put("ID", 7L);
		cat.put("Name", "Cat");
		// Registers Cat under the key "7", so comments whose User is "7" show the name Cat.
		row(server.data.get("users")).put("7", cat);
		for (long i = 1; i <= 25; i++) {
			Map<String, Object> c = new LinkedHashMap<String, Object>();
			c.put("CommentID", 100 + i);
			c.put("PID", 7L);
			// Exactly two comments, c23 and c24, belong to guest, the user the tests run as, so
			// the "mine" filter yields 2.
			c.put("User", i == 23 || i == 24 ? "guest" : "7");
			c.put("Content", "c" + i);
			c.put("Time", "2026-12-12 10:00:00");
			c.put("ReplyCount", 0L);
			// Inserting each at index 0 reverses the loop: the store ends as c25, c24, …, c1, so
			// index 0 holds CommentID 125.
			stored("comments").add(0, c);
		}
	}

	private void open(int type) throws Exception {
		BaseActivity host = host();
		ActionLauncher.startAction(host, action(type, "&pId=7&bId=0"), null);
		screen = follow(host, BaseActivity.class);
		list = (XListView) screen.findViewById(R.id.comment_list);
		// An empty list still has one child (see the empty-refresh test), so more than one means
		// rows have arrived.
		TestServer.waitFor(() -> list.getChildCount() > 1);
	}

	/**
	 * Idles so pending layout runs, then turns an adapter position into a child index; e.g. with
	 * first visible position 18, row(24) is child 6.
	 */
	private View row(int position) {
		shadowOf(Looper.getMainLooper()).idle();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private int comments() {
		// Counts the comments held by the first WeShopCommentListView under the body, not the
		// adapter's rows.
		return WeShopCommentListView.getComments(find(screen.findViewById(R.id.body), WeShopCommentListView.class)).size();
	}

	@Test
	public void listShowsRowsLoadsMoreAndRefreshes() throws Exception {
		open(220);
		assertEquals(20, comments());
		assertEquals("c25", text(row(0), R.id.comment_item_content));
		assertEquals("Cat", text(row(0), R.id.comment_item_username));
		list.setSelection(20);
		TestServer.waitFor(() -> comments() == 25);
		assertEquals("c1", text(row(24), R.id.comment_item_content));
		// Deletes c25 from the store, so the refresh must put c24 on top and fall back to one page
		// of 20.
		stored("comments").remove(0);
		pullDown();
		TestServer.waitFor(() -> comments() == 20 && "c24".equals(text(row(0), R.id.comment_item_content)));
	}

	/**
	 * Scrolls to the top, then presses at y 10 and releases at y 300 100 ms later, a 290-pixel
	 * downward drag the tests rely on to start a refresh.
	 */
	private void pullDown() {
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 300, 0));
	}

	/** Drags the list up once the worker threads are done, before what they posted runs. */
	private void dragWhenWorkersAreDone() throws InterruptedException {
		// Joins each thread named "Thread-…" for up to 5 s, so the loads have ended while what
		// they posted still waits on the main looper, which nothing here idles.
		for (Thread worker : Thread.getAllStackTraces().keySet())
			if (worker.getName().startsWith("Thread-"))
				worker.join(5000);
		long now = SystemClock.uptimeMillis();
		// Steps y by -65 every 50 ms: DOWN at 260, MOVE at 195, 130 and 65, UP at 0 at t = 200 ms.
		for (int y = 260, t = 0; y >= 0; y -= 65, t += 50)
			list.dispatchTouchEvent(MotionEvent.obtain(now, now + t, y == 260 ? MotionEvent.ACTION_DOWN : y == 0 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 10, y, 0));
	}

	@Test
	public void aRefreshThatFindsNoCommentsEmptiesTheList() throws Exception {
		open(220);
		stored("comments").clear();
		pullDown();
		TestServer.waitFor(() -> comments() == 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getChildCount());
	}

	@Test
	public void refreshAndFilterChangeTheShownListOnlyOnTheUiThread() throws Exception {
		open(220);
		// Request code 60234 with result code 222 makes the screen reload, as the last test shows;
		// the drag then lands while that reload's result is still queued.
		screen.activityResultListener.onActivityResult(60234, 222, null);
		dragWhenWorkersAreDone();
		TestServer.waitFor(() -> comments() == 20);
		screen.findViewById(R.id.comment_filter).performClick();
		dragWhenWorkersAreDone();
		TestServer.waitFor(() -> comments() == 2);
	}

	@Test
	public void filterSwitchesBetweenAllAndMine() throws Exception {
		open(220);
		screen.findViewById(R.id.comment_filter).performClick();
		TestServer.waitFor(() -> comments() == 2 && "c24".equals(text(row(0), R.id.comment_item_content)));
		screen.findViewById(R.id.comment_filter).performClick();
		TestServer.waitFor(() -> comments() == 20);
		// Removes the guest's two comments, so the next switch to "mine" finds none.
		stored("comments").removeIf(c -> "guest".equals(row(c).get("User")));
		screen.findViewById(R.id.comment_filter).performClick();
		TestServer.waitFor(() -> "No comments of yours yet".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(20, comments());
		// With nothing of the user's own, the screen keeps the full list and stays out of self
		// mode.
		assertFalse(WeShopCommentListView.isSelfMode(find(screen.findViewById(R.id.body), WeShopCommentListView.class)));
	}

	@Test
	public void replyIsPostedAndShownOnTop() throws Exception {
		open(220);
		// Row 0 is c25 by Cat, so replying fills the input with "@Cat:".
		row(0).findViewById(R.id.weshop_item_pic_icon).performClick();
		EditText input = (EditText) screen.findViewById(R.id.comment_input);
		assertEquals("@Cat:", input.getText().toString());
		input.append("thanks");
		screen.findViewById(R.id.comment_send).performClick();
		TestServer.waitFor(() -> "@Cat:thanks".equals(text(row(0), R.id.comment_item_content)));
		Map<String, Object> posted = row(stored("comments").get(0));
		assertEquals("@Cat:thanks", posted.get("Content"));
		// The reply points at the replied comment: c25's CommentID is 100 + 25 = 125.
		assertEquals(125L, posted.get("ReplyID"));
		assertEquals("", input.getText().toString());
	}

	@Test
	public void approvingACommentCountsOnce() throws Exception {
		open(222);
		assertEquals("Likes 0", text(row(0), R.id.weshop_reply_txt));
		row(0).findViewById(R.id.weshop_item_pic_container).performClick();
		TestServer.waitFor(() -> "Likes 1".equals(text(row(0), R.id.weshop_reply_txt)));
		assertEquals(1L, row(stored("comments").get(0)).get("ReplyCount"));
		row(0).findViewById(R.id.weshop_item_pic_container).performClick();
		TestServer.waitFor(() -> "You already like this comment".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Likes 1", text(row(0), R.id.weshop_reply_txt));
	}

	@Test
	public void removingOnesOwnCommentFadesItsRowOut() throws Exception {
		open(220);
		// Row 0 is Cat's, so its delete icon is hidden; row 1 is c24, the guest's own.
		assertEquals(View.GONE, row(0).findViewById(R.id.weshop_reply_img).getVisibility());
		row(1).findViewById(R.id.weshop_reply_img).performClick();
		TestServer.waitFor(() -> stored("comments").stream().noneMatch(c -> Long.valueOf(124).equals(row(c).get("CommentID"))));
		// Advances the clock 600 ms so the fade-out finishes and the row can leave the model.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		TestServer.waitFor(() -> comments() == 19);
		assertEquals("c23", text(row(1), R.id.comment_item_content));
	}

	@Test
	public void anAvatarOpensTheCommentersSpace() throws Exception {
		open(220);
		row(0).findViewById(R.id.comment_item_avatar).performClick();
		BaseActivity space = follow(screen, BaseActivity.class);
		ActionItem item = space.actionItem;
		assertEquals(200009, item.actionType);
		assertEquals("&hpUid=7", item.actionParam);
	}

	@Test
	public void aCommentWrittenElsewhereRefreshesTheList() throws Exception {
		open(220);
		list.setSelection(20);
		TestServer.waitFor(() -> comments() == 25);
		// A copy of the newest comment with a new ID, added as if another screen had posted it.
		Map<String, Object> c = new LinkedHashMap<String, Object>(row(stored("comments").get(0)));
		c.put("CommentID", 200L);
		c.put("Content", "written elsewhere");
		stored("comments").add(0, c);
		screen.activityResultListener.onActivityResult(60234, 222, null);
		TestServer.waitFor(() -> comments() == 20);
		list.setSelection(0);
		assertEquals("written elsewhere", text(row(0), R.id.comment_item_content));
		list.setSelection(20);
		TestServer.waitFor(() -> comments() == 26);
	}
}
