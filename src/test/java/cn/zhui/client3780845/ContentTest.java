/*
 * Drives the article screen end to end under Robolectric against TestServer. Each test starts the
 * server and runs ContentShowLoadTask from a throwaway BaseActivity. It then builds a second
 * BaseActivity from the Intent that task started and reads the ContentShowView in its body. Page
 * content is read from the last HTML handed to the WebView, so each step waits for that HTML to
 * change instead of asserting at once. Some tests edit the server's seeded data between steps,
 * which proves that a later refresh or retry fetches again instead of showing what was already
 * loaded.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import cn.zhui.client3780845.view.ContentShowView;
import unnamed.ActionItem;
import stubs.server.BackendServer;
import unnamed.ContentShowLoadTask;

/** The article page (type 2) and the image viewer (type 11), from their start. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

	/**
	 * Builds the ActionItem a screen is launched with; for example action(2, 5, 7) names the
	 * article whose server record is keyed "5-7".
	 */
	static ActionItem action(int type, int zid, int actionId) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.zid = zid;
		item.actionId = actionId;
		return item;
	}

	/**
	 * Returns the HTML last passed to loadDataWithBaseURL, or an empty string before any load, so
	 * the waits can call contains() on it without a null check.
	 */
	static String page(ContentShowView view) {
		ShadowWebView.LoadDataWithBaseURL data = shadowOf(view.webView).getLastLoadDataWithBaseURL();
		return data == null ? "" : data.data;
	}

	/** Runs ContentShowLoadTask from a host screen and opens the BaseActivity that it starts. */
	static ContentShowView openArticle(int zid, int actionId) throws Exception {
		// Any BaseActivity can serve as the launcher; only the Intent it starts is kept.
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// The task finishes asynchronously, so the next line waits for the started Intent instead
		// of reading it at once.
		new ContentShowLoadTask(from, action(2, zid, actionId), "", 0, null, null, null).execute();
		// Peeking leaves the Intent queued, so getNextStartedActivity below can still take it.
		TestServer.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent next = shadowOf(from).getNextStartedActivity();
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
		// The article view is expected as the first child of the body frame.
		ContentShowView view = (ContentShowView) ((FrameLayout) host.findViewById(R.id.body)).getChildAt(0);
		// Waiting for the closing body tag means the whole first page has been written, not just a
		// partial one.
		TestServer.waitFor(() -> page(view).contains("</body>"));
		return view;
	}

	@Test
	public void articleLoadsAndShowsItsFirstPage() throws Exception {
		TestServer.start();
		ContentShowView view = openArticle(5, 7);
		// The body text and the title bar both come from the same server reply for zid 5, actionId
		// 7.
		assertTrue(page(view).contains("Spring is here"));
		assertEquals("Spring news", ((android.widget.TextView) view.context.findViewById(R.id.title)).getText().toString());
	}

	/**
	 * Returns the bottom-bar button at a position; as these tests use them, 0 goes back, 1 goes
	 * forward, 2 refreshes and 3 shares.
	 */
	static android.view.View bar(ContentShowView view, int button) {
		return ((android.widget.LinearLayout) view.menu).getChildAt(button);
	}

	/**
	 * Builds a new options menu on each call by letting the activity fill it, so a second call
	 * shows whether a toggled title was kept outside the clicked item.
	 */
	static RoboMenu menu(ContentShowView view) {
		RoboMenu menu = new RoboMenu(view.context);
		view.context.onPrepareOptionsMenu(menu);
		return menu;
	}

	@Test
	public void linksBackForwardAndRefresh() throws Exception {
		BackendServer server = TestServer.start();
		ContentShowView view = openArticle(5, 7);
		// Following a link through the WebViewClient, as a tap would, loads that page in the same
		// view and puts the article in the back history.
		view.webView.getWebViewClient().shouldOverrideUrlLoading(view.webView, "http://127.0.0.1:18080/content/autumn");
		TestServer.waitFor(() -> page(view).contains("Autumn leaves"));
		bar(view, 0).performClick();
		TestServer.waitFor(() -> page(view).contains("Spring is here"));
		bar(view, 1).performClick();
		TestServer.waitFor(() -> page(view).contains("Autumn leaves"));
		((List<Object>) ((Map<String, Object>) ((Map<String, Object>) server.data.get("contents")).get("http://127.0.0.1:18080/content/autumn")).get("Pages")).set(0, "<p>Winter now</p>");
		// The server's copy of the autumn page was replaced just before this, so seeing the new
		// text proves that refresh fetches again.
		bar(view, 2).performClick();
		TestServer.waitFor(() -> page(view).contains("Winter now"));
	}

	@Test
	public void menuTogglesReloadPageOneAndSetTextSize() throws Exception {
		TestServer.start();
		ContentShowView view = openArticle(5, 7);
		// NEXT_PAGE is the view's marker for moving to the following page of the current article.
		view.webView.getWebViewClient().shouldOverrideUrlLoading(view.webView, ContentShowView.NEXT_PAGE);
		TestServer.waitFor(() -> page(view).contains("Second part"));
		RoboMenu menu = menu(view);
		((RoboMenuItem) menu.getItem(1)).click();
		// Item 1 turns optimization off, which reloads from page one; the next checks confirm that
		// the second page's text is gone and that the title flipped.
		TestServer.waitFor(() -> page(view).contains("Original spring page"));
		assertTrue(!page(view).contains("Second part"));
		assertEquals("Optimize off", menu.getItem(1).getTitle().toString());
		((RoboMenuItem) menu.getItem(0)).click();
		// The toggle on item 0 shows up only as a colour value in the regenerated page HTML.
		TestServer.waitFor(() -> page(view).contains("#111111"));
		((RoboMenuItem) menu.getItem(2)).click();
		// The image toggle's title is checked on the clicked menu and on a rebuilt one, so its
		// state is kept outside the menu item.
		assertEquals("Images off", menu.getItem(2).getTitle().toString());
		assertEquals("Images off", menu(view).getItem(2).getTitle().toString());
		((RoboMenuItem) menu.getItem(3)).click();
		// Item 3 opens a list of text sizes; choosing position 2 regenerates the page with a 22px
		// font.
		view.dialog.getListView().performItemClick(null, 2, 2);
		TestServer.waitFor(() -> page(view).contains("font-size:22px"));
	}

	@Test
	public void opensInBrowserPlaysMediaAndShares() throws Exception {
		TestServer.start();
		ContentShowView view = openArticle(5, 7);
		RoboMenu menu = menu(view);
		assertEquals("Open in browser", menu.getItem(4).getTitle().toString());
		((RoboMenuItem) menu.getItem(4)).click();
		// The expected address is the article's own web address, not the TestServer path it was
		// loaded from.
		assertEquals("http://example.com/spring", shadowOf(view.context).getNextStartedActivity().getDataString());
		// A link to an mp3 is not loaded in the page; it starts the media player screen instead.
		view.webView.getWebViewClient().shouldOverrideUrlLoading(view.webView, "http://127.0.0.1:18080/media/spring.mp3");
		assertEquals(MediaPlayerActivity.class.getName(), shadowOf(view.context).getNextStartedActivity().getComponent().getClassName());
		// The share button passes the article title on as the Title extra.
		bar(view, 3).performClick();
		Intent share = shadowOf(view.context).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Spring news", share.getStringExtra("Title"));
	}

	@Test
	public void failedReloadOffersRetryThatLoadsAgain() throws Exception {
		BackendServer server = TestServer.start();
		ContentShowView view = openArticle(5, 7);
		// The article's server record is keyed zid-actionId; adding Denied makes the next fetch
		// fail with that text as the dialog title.
		Map<String, Object> content = (Map<String, Object>) ((Map<String, Object>) server.data.get("contents")).get("5-7");
		content.put("Denied", "Members only");
		bar(view, 2).performClick();
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Members only", shadowOf(dialog).getTitle().toString());
		// Clearing the denial and replacing the pages before tapping retry shows that retry
		// fetches again instead of reshowing the old page.
		content.remove("Denied");
		content.put("Pages", new ArrayList<Object>(List.of("<p>Open to all</p>")));
		// Item 0 of the failure dialog is the retry entry.
		shadowOf(dialog).clickOnItem(0);
		TestServer.waitFor(() -> page(view).contains("Open to all"));
	}

	@Test
	public void deniedArticleOffersTheServersActions() throws Exception {
		TestServer.start();
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// ActionId 8 is seeded as a denied article, so the task shows a dialog with the server's
		// title and actions instead of opening a screen.
		new ContentShowLoadTask(from, action(2, 5, 8), "", 0, null, null, null).execute();
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Members only", dialog.getTitle().toString());
		assertEquals("Sign in", dialog.getItems()[0].toString());
		// No activity is started; the dialog takes the place of navigation.
		assertEquals(null, shadowOf(from).getNextStartedActivity());
	}
}
