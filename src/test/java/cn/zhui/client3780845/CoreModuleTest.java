/*
 * Covers module pages and the BaseActivity chrome that hosts them: title, refresh button, tip and
 * sliding menu. openPage builds the Intent with both the ActionItem and a module page already
 * fetched by ApiClient. It then idles the main looper, so the view is filled before any check.
 * DATA gives page 7 blocks and page 8 HTML, so the two display branches can be compared. The last
 * test calls the application's map permission listener directly.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client3780845.view.ModulePageView;
import stubs.server.BackendServer;
import unnamed.ActionItem;
import unnamed.ApiClient;

/** Module pages (pageId > 0) and the host's chrome around them. */
@RunWith(RobolectricTestRunner.class)
public class CoreModuleTest {

	/**
	 * Page 7 has one block and no Html, while page 8 has only Html.
	 */
	static final String DATA = "{\"actionGroups\":{\"0-0\":{\"Actions\":[{\"Title\":\"Coupons\",\"ActionType\":270}]}},\"modulePages\":{\"7\":{\"Title\":\"Promo\",\"BackgroundColor\":-16711936,\"Blocks\":[{\"Title\":\"Cart\",\"ActionType\":250}]},"
			+ "\"8\":{\"Title\":\"News\",\"Html\":\"<p>hello</p>\"}}}";

	static BaseActivity openPage(int source) throws Exception {
		ActionItem item = new ActionItem();
		item.pageId = 1;
		item.pageSource = source;
		// The server's Views counter goes up on each fetch, so this load counts as the first and
		// the later refresh brings it to 2.
		Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("cn.zhui.client3780845", BaseActivity.class.getName())
				.putExtra("ActionItem", item).putExtra("ModulePage", ApiClient.loadModulePage(org.robolectric.RuntimeEnvironment.getApplication(), source, ""));
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return page;
	}

	@Test
	public void blocksOrHtmlShowAndTheHeaderActionReloads() throws Exception {
		BackendServer server = TestServer.start(DATA);
		BaseActivity blocks = openPage(7);
		ModulePageView view = (ModulePageView) ((android.view.ViewGroup) blocks.findViewById(R.id.body)).getChildAt(0);
		LinearLayout panel = ModulePageView.getBlockPanel(view);
		assertEquals(View.VISIBLE, panel.getVisibility());
		// When blocks are present, the block panel shows and the WebView stays hidden.
		assertEquals(View.GONE, ModulePageView.getWebView(view).getVisibility());
		assertEquals("Cart", ((Button) panel.getChildAt(0)).getText().toString());
		assertEquals("Promo", ((android.widget.TextView) blocks.findViewById(R.id.title)).getText().toString());

		Button refresh = (Button) blocks.findViewById(R.id.right_btn);
		assertEquals(View.VISIBLE, refresh.getVisibility());
		refresh.performClick();
		Map<String, Object> page = BackendServer.map(BackendServer.map(server.data, "modulePages"), "7");
		// The wait also requires loading to end, so the reload has finished and not just reached
		// the server.
		TestServer.waitFor(() -> BackendServer.num(page, "Views") == 2 && !ModulePageView.isLoading(view));

		BaseActivity html = openPage(8);
		WebView web = ModulePageView.getWebView((ModulePageView) ((android.view.ViewGroup) html.findViewById(R.id.body)).getChildAt(0));
		assertEquals(View.VISIBLE, web.getVisibility());
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("hello"));
		// Ordinary links stay in the page (false is returned), while a tel: link is handed to the
		// system as an Intent.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://a.example/"));
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:12345");
		assertEquals("tel:12345", shadowOf(html).getNextStartedActivity().getDataString());
	}

	@Test
	public void tipHidesOnATouch() throws Exception {
		TestServer.start(DATA);
		BaseActivity host = openPage(7);
		host.showTip("Swipe for more");
		assertEquals(View.VISIBLE, host.tipView.getVisibility());
		long now = SystemClock.uptimeMillis();
		// A touch down anywhere on the activity hides a visible tip.
		host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.GONE, host.tipView.getVisibility());
	}

	@Test
	public void theTitleSlidesTheMenuWhoseRowsOpenHomeAndActions() throws Exception {
		TestServer.start(DATA);
		BaseActivity host = openPage(7);
		host.findViewById(R.id.title).performClick();
		// Tapping the title expands the menu and shifts the body by two thirds of the screen
		// width; for example, a width of 480 gives 320.
		TestServer.waitFor(() -> host.menuBar.isExpanded() && host.findViewById(R.id.body).getTranslationX() == host.screenWidth * 2 / 3);
		android.widget.ListView rows = (android.widget.ListView) host.menuBar.getChildAt(0);
		TestServer.waitFor(() -> rows.getCount() == 5);
		// The rows are laid out by hand so that their child views exist to be clicked.
		rows.layout(0, 0, 300, 2000);
		// Row 4 starts the coupons screen, and the menu then closes itself.
		rows.getChildAt(4).performClick();
		assertEquals(MyCouponActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		TestServer.waitFor(() -> !host.menuBar.isExpanded());
		host.findViewById(R.id.title).performClick();
		TestServer.waitFor(() -> host.menuBar.isExpanded());
		// Row 0 returns to main with CLEAR_TOP.
		rows.getChildAt(0).performClick();
		Intent home = shadowOf(host).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void onlyTheMapKeysDenialIsReported() {
		MyApplication app = MyApplication.instance;
		// A state of 0 sets permissionGranted; 300 clears it and posts the toast checked below.
		app.mapListener.onGetPermissionState(0);
		assertTrue(app.permissionGranted);
		app.mapListener.onGetPermissionState(300);
		assertFalse(app.permissionGranted);
		assertEquals("The map service is unavailable", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}
}
