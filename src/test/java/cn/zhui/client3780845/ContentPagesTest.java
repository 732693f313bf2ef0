/*
 * Opens the person and post detail pages the way a user reaches them, from main through a block on
 * the Community page. The pages render server content into a WebView with loadDataWithBaseURL,
 * which shown reads back. Tests edit the server's data maps while a page is open, then press the
 * title bar's right button to reload and wait for the changed content, showing that a reload
 * fetches again.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import cn.zhui.client3780845.view.PersonDetailPageView;
import cn.zhui.client3780845.view.WeiboDetailPageView;

/** The person and post detail pages. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {

	/** The page as a user opens it: main, then the Community page's block titled title. */
	static BaseActivity host(String title) throws Exception {
		// Returns the activity FromMain.open lands on, which for these blocks is a BaseActivity
		// hosting the page view.
		return (BaseActivity) FromMain.open("Community", title);
	}

	static String shown(WebView web) {
		// Returns "" before anything has loaded, so the wait conditions can call contains without
		// a null check.
		ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
		return data == null ? "" : data.data;
	}

	static View body(BaseActivity host) {
		// The page view is the first child of the body frame.
		return ((FrameLayout) host.findViewById(R.id.body)).getChildAt(0);
	}

	@Test
	public void personPageShowsTheServersPageAndReloads() throws Exception {
		java.util.Map<String, Object> person = (java.util.Map<String, Object>) ((java.util.Map<String, Object>) TestServer.start().data.get("contents")).get("6-1");
		BaseActivity host = host("Li Lei");
		WebView web = (WebView) ((PersonDetailPageView) body(host)).getChildAt(0);
		TestServer.waitFor(() -> shown(web).contains("Li Lei, shop owner"));
		assertEquals("Li Lei", ((android.widget.TextView) host.findViewById(R.id.title)).getText().toString());
		// Changes the seeded content 6-1 after the first load; only a real refetch on reload can
		// show the new text.
		person.put("Pages", java.util.List.of("<p>Li Lei, tea master</p>"));
		host.findViewById(R.id.right_btn).performClick();
		TestServer.waitFor(() -> shown(web).contains("tea master"));
	}

	@Test
	public void personPageFailedResponseOffersItsActionsAndRetry() throws Exception {
		// Without the contents map the server answers with a failure, whose message becomes the
		// dialog's title.
		TestServer.start().data.remove("contents");
		BaseActivity host = host("Li Lei");
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("No such content: 6-1", dialog.getTitle().toString());
		// Starting the server again brings the contents back, as the later wait for the name
		// shows. Item 0 of the dialog retries the load.
		TestServer.start();
		dialog.clickOnItem(0);
		WebView web = (WebView) ((PersonDetailPageView) body(host)).getChildAt(0);
		TestServer.waitFor(() -> shown(web).contains("Li Lei"));
	}

	@Test
	public void personPageLoadErrorOffersRetryAndClose() throws Exception {
		((java.util.Map<String, Object>) ((java.util.Map<String, Object>) TestServer.start().data.get("contents")).get("6-1")).put("Denied", 5);
		BaseActivity host = host("Li Lei");
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("HTTP 500"));
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestServer.waitFor(() -> host.isFinishing());
	}

	@Test
	public void postPageShowsBodyAndPagesBothCommentTabs() throws Exception {
		java.util.Map<String, Object> posts = (java.util.Map<String, Object>) TestServer.start().data.get("posts");
		BaseActivity host = host("A post");
		WeiboDetailPageView post = (WeiboDetailPageView) body(host);
		ListView list = WeiboDetailPageView.getListView(post);
		WebView web = (WebView) ((LinearLayout) ((android.widget.ScrollView) post.getChildAt(0)).getChildAt(0)).getChildAt(0);
		// The first load fills 3 comment rows, each shown as user, two spaces, time, a newline and
		// the text.
		TestServer.waitFor(() -> list.getCount() == 3 && shown(web).contains("Post body"));
		assertEquals("Ann  10:00\nFirst", list.getItemAtPosition(0).toString());
		// Clicking the last row pages on: the list keeps 3 rows and row 2 now holds the next
		// comment.
		list.performItemClick(null, 2, 2);
		TestServer.waitFor(() -> list.getCount() == 3 && list.getItemAtPosition(2).toString().contains("Third"));
		LinearLayout tabs = (LinearLayout) ((LinearLayout) ((android.widget.ScrollView) post.getChildAt(0)).getChildAt(0)).getChildAt(1);
		// The second tab lists forwards. The page then reports tab 2, and the list holds the
		// single seeded forward.
		tabs.getChildAt(1).performClick();
		TestServer.waitFor(() -> list.getCount() == 1 && list.getItemAtPosition(0).toString().contains("Shared it"));
		assertEquals(2, WeiboDetailPageView.getCurrentTab(post));
		((java.util.List<Object>) ((java.util.Map<String, Object>) posts.get("7-1")).get("Forwards")).add(java.util.Map.of("UserName", "Eve", "Time", "12:00", "Content", "Shared again"));
		// Reload keeps the current tab, so the forward added to post 7-1 shows up as a second row.
		host.findViewById(R.id.right_btn).performClick();
		TestServer.waitFor(() -> list.getCount() == 2 && list.getItemAtPosition(1).toString().contains("Shared again"));
	}
}
