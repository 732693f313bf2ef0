/*
 * Exercises the in-app web screen that a BaseActivity builds when started with a Url extra. The
 * tests call its WebViewClient, WebChromeClient and DownloadListener directly instead of loading
 * real pages, so no TestServer is started. The first test runs a fixed sequence in which each step
 * needs the host still open: history, back key, file chooser, then the download prompt.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client3780845.view.InnerWebView;
import unnamed.InnerWebChromeClient;

/** The in-app web: back history without reloads, file input through the picker, alerts, downloads. */
@RunWith(RobolectricTestRunner.class)
public class CoreWebTest {

	@Test
	public void webKeepsHistoryTakesFilesAndAsksBeforeDownloads() throws Exception {
		Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("cn.zhui.client3780845", BaseActivity.class.getName()).putExtra("Url", "http://a.example/1");
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		InnerWebView web = (InnerWebView) ((android.view.ViewGroup) host.findViewById(R.id.body)).getChildAt(0);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Two distinct visits build the history; the third call is a reload of page 2 and must not
		// add an entry, so two remain.
		client.doUpdateVisitedHistory(web, "http://a.example/1", false);
		client.doUpdateVisitedHistory(web, "http://a.example/2", false);
		client.doUpdateVisitedHistory(web, "http://a.example/2", true);
		assertEquals(2, web.historyback.size());
		// Back loads the previous address from the view's own history instead of finishing the
		// activity.
		host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("http://a.example/1", shadowOf(web).getLastLoadedUrl());
		assertTrue(!host.isFinishing());

		final Uri[] chosen = new Uri[1];
		InnerWebChromeClient chrome = (InnerWebChromeClient) shadowOf(web).getWebChromeClient();
		// The single-Uri openFileChooser starts a picker for a result, and the Uri returned
		// through receiveResult reaches this callback.
		chrome.openFileChooser(new ValueCallback<Uri>() {
			public void onReceiveValue(Uri value) {
				chosen[0] = value;
			}
		});
		Intent chooser = shadowOf(host).getNextStartedActivityForResult().intent;
		shadowOf(host).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.txt")));
		assertEquals("file:///sdcard/a.txt", String.valueOf(chosen[0]));

		// A download asks first; accepting and idling the looper starts an Intent whose data is
		// the file's address.
		shadowOf(web).getDownloadListener().onDownloadStart("http://a.example/f.zip", "", "", "application/zip", 10);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent download = shadowOf(host).getNextStartedActivity();
		assertEquals("http://a.example/f.zip", download.getDataString());
	}

	@Test
	public void aFinishedPageUnblocksItsImages() {
		Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("cn.zhui.client3780845", BaseActivity.class.getName()).putExtra("Url", "http://a.example/1");
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		InnerWebView web = (InnerWebView) ((android.view.ViewGroup) host.findViewById(R.id.body)).getChildAt(0);
		// Network images are blocked first so the test can see onPageFinished turn them back on.
		web.getSettings().setBlockNetworkImage(true);
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://a.example/1");
		assertFalse(web.getSettings().getBlockNetworkImage());
	}
}
