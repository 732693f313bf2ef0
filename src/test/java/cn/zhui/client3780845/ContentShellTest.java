/*
 * Runs the HTML app shell, HtmlModeActivity, started the way the launcher starts it. shell builds
 * the activity and waits until its WebView has loaded the home page, since loading completes after
 * setup. Tests drive the JavaScript bridge registered as "zhuievent", the toolbar and its drag
 * handle, the WebChromeClient's file chooser and alerts, and the startup ad. The ad is shown once
 * and then suppressed through the LastAdvPopupDate preference, so tests within one run share that
 * state.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The HTML app shell: home page, JS bridge, toolbar, file upload, JS alerts, startup ad. */
@RunWith(RobolectricTestRunner.class)
public class ContentShellTest {

	/**
	 * The page the shell must load first; the home button also returns to it.
	 */
	static final String HOME = "http://127.0.0.1:18080/content/Home.json";

	static HtmlModeActivity shell(Intent intent) throws Exception {
		HtmlModeActivity shell = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
		// Waits for both conditions because the WebView field is set and loaded after setup
		// returns.
		TestServer.waitFor(() -> shell.webView != null && HOME.equals(shadowOf(shell.webView).getLastLoadedUrl()));
		return shell;
	}

	static String lastDialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void homeWithBridgeAndToolbar() throws Exception {
		TestServer.start();
		HtmlModeActivity shell = shell(AppStart.shellIntent());
		JavascriptInterface bridge = (JavascriptInterface) shadowOf(shell.webView).getJavascriptInterface("zhuievent");
		// A bridge call with a JSON action starts a content screen whose intent carries
		// ContentShowInfo.
		bridge.openAction("{\"ActionType\":2,\"ZID\":5,\"ActionID\":7}");
		TestServer.waitFor(() -> shadowOf(shell).peekNextStartedActivity() != null);
		assertTrue(shadowOf(shell).getNextStartedActivity().hasExtra("ContentShowInfo"));
		shell.webView.loadUrl("http://127.0.0.1:18080/content/other");
		HtmlModeActivity.getHomeView(shell).performClick();
		assertEquals(HOME, shadowOf(shell.webView).getLastLoadedUrl());
		HtmlModeActivity.getRefreshView(shell).performClick();
		// Refresh reloads the current page once instead of loading the home page again.
		assertEquals(1, shadowOf(shell.webView).getReloadInvocations());
		HtmlModeActivity.getBackView(shell).performClick();
		// On the home page both back and exit ask before quitting.
		assertEquals("Quit the app?", lastDialogMessage());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		HtmlModeActivity.getExitView(shell).performClick();
		assertEquals("Quit the app?", lastDialogMessage());
	}

	@Test
	public void pageTouchSwapsToolbarForSideControls() throws Exception {
		TestServer.start();
		HtmlModeActivity shell = shell(AppStart.shellIntent());
		// A down touch on the page hides the main toolbar and shows the side controls.
		shell.webView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 10, 10, 0));
		assertEquals(View.GONE, HtmlModeActivity.getMainToolbar(shell).getVisibility());
		assertEquals(View.VISIBLE, HtmlModeActivity.getSideControls(shell).getVisibility());
		View handle = HtmlModeActivity.getToolbarDragView(shell);
		handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 5, 5, 0));
		// Down at y 5, a move to y 60 and an up there count as a drag, which leaves the toolbar
		// hidden.
		handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 2, 5, 60, 0));
		handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 1, 5, 60, 0));
		assertEquals(View.GONE, HtmlModeActivity.getMainToolbar(shell).getVisibility());
		handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 5, 5, 0));
		// Down and up at the same point count as a tap, which brings the toolbar back and hides
		// the side controls.
		handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 1, 5, 5, 0));
		assertEquals(View.VISIBLE, HtmlModeActivity.getMainToolbar(shell).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getSideControls(shell).getVisibility());
	}

	@Test
	public void fileUploadAndJsAlert() throws Exception {
		TestServer.start();
		HtmlModeActivity shell = shell(AppStart.shellIntent());
		MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(shell.webView).getWebChromeClient();
		List<Object> chosen = new ArrayList<Object>();
		ValueCallback<Uri> callback = chosen::add;
		// The chooser is started for result with request code 1, and the data Uri of an OK result
		// is passed to the callback.
		chrome.openFileChooser(callback);
		ShadowActivity.IntentForResult chooser = shadowOf(shell).getNextStartedActivityForResult();
		assertEquals(1, chooser.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		shadowOf(shell).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/1")));
		assertEquals(Uri.parse("content://pics/1"), chosen.get(0));
		// A second request after a delivered result starts another chooser.
		chrome.openFileChooser(callback);
		assertNotNull(shadowOf(shell).getNextStartedActivityForResult());
		// A JavaScript alert is shown as a native dialog with the same message.
		chrome.onJsAlert(shell.webView, HOME, "Saved", new JsResult(result -> { }));
		assertEquals("Saved", lastDialogMessage());
	}

	@Test
	public void dueAdShowsAndOpensItsActionOnce() throws Exception {
		TestServer.start();
		HtmlModeActivity shell = shell(AppStart.shellIntent());
		assertEquals(View.VISIBLE, HtmlModeActivity.getAdView(shell).getVisibility());
		// Showing the ad stores LastAdvPopupDate, which keeps the ad hidden on the next start
		// below.
		assertTrue(shell.getSharedPreferences("login", 0).getString("LastAdvPopupDate", "").length() > 0);
		shell.findViewById(R.id.iv_icon).performClick();
		assertEquals(View.GONE, HtmlModeActivity.getAdView(shell).getVisibility());
		TestServer.waitFor(() -> shadowOf(shell).peekNextStartedActivityForResult() != null);
		// Clicking the ad icon hides the ad and starts its action for result with the ad's
		// parameter.
		assertEquals("ItemID=1", shadowOf(shell).getNextStartedActivityForResult().intent.getStringExtra("ActionParam"));
		HtmlModeActivity again = shell(AppStart.shellIntent());
		assertEquals(View.GONE, HtmlModeActivity.getAdView(again).getVisibility());
	}

	@Test
	public void adOfAnotherTypeStillLetsThePageLoad() throws Exception {
		TestServer.start();
		// With AdType 2 no ad is shown, yet shell still completes, so the page loads without the
		// ad.
		HtmlModeActivity shell = shell(AppStart.shellIntent().putExtra("AdType", 2));
		assertEquals(View.GONE, HtmlModeActivity.getAdView(shell).getVisibility());
	}

}
