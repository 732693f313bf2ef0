package cn.zhui.client3780845;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.FadeOutHintTask;
import unnamed.LoginPrefsHolder;
import unnamed.StartupAdPopupTask;

/**
 * The HTML app shell: the app's home page ("HomeUrl" extra, else the server's home) in a web
 * view with the "zhuievent" JS bridge, file upload and JS alerts, a floating toolbar (back,
 * refresh, home, exit) and the startup ad ("AdImageUrl", "AdAction", "AdType",
 * "AdIntervalMinutes", "AdDisplayMillis" extras, else the app's ad_* resources), shown when due.
 */
public class HtmlModeActivity extends Activity {

	/** What the shell shows. */
	public static class Config {
		public String homeUrl;
		public boolean showToolbar;
	}

	/** Whether a page touch swaps the main toolbar for the side controls. */
	public static class State {
		public boolean active;
	}

	/** The startup ad: its kind (0 opens its action on a tap, 1 only shows), picture, action and timing. */
	public static class AdConfig {
		public int type;
		public String imageUrl;
		public ArrayList<ActionItem> target = new ArrayList<ActionItem>();
		public long intervalMinutes;
		public long displayMillis;
		public int backgroundColor = 0xcc000000;
		public boolean dismissOnTouch = true;
	}

	/** Counted down once the ad's picture has loaded or failed (or no ad is due). */
	private static CountDownLatch adLatch = new CountDownLatch(1);
	public final Handler handler = new Handler(Looper.getMainLooper());
	public WebView webView;
	public String url;
	public String currentTitle;
	public final Config config = new Config();
	public final State state = new State();
	public AdConfig adConfig;
	/** The ad's options; the same object as adConfig. */
	public AdConfig options;
	private View adView;
	private View headerView;
	private View sideControls;
	private LinearLayout toolbarLeft;
	private ImageView dragerView;
	private ImageView leftDragView;
	private ImageView rightDragView;
	private ImageView backView;
	private ImageView refreshView;
	private ImageView homeView;
	private Runnable hideAdRunnable;
	private ValueCallback fileCallback;
	private LoginPrefsHolder prefs;
	private int lastTouchY;
	private boolean moved;
	private boolean dragging;
	private boolean adLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		Intent intent = getIntent();
		String home = intent.getStringExtra("HomeUrl");
		// With no "HomeUrl" extra, home is the server URL plus "/content/Home." and the page
		// extension.
		config.homeUrl = home != null ? home : AppConfig.getServerUrl(this, "") + "/content/Home." + AppConfig.pageExtension;
		config.showToolbar = intent.getBooleanExtra("ShowToolbar", true);
		// The side-control swap starts on exactly when the toolbar is shown.
		state.active = config.showToolbar;
		// Both names point to one object, so a change through either shows in the other.
		adConfig = options = new AdConfig();
		// Each ad setting takes its extra when present, else the app resource.
		adConfig.type = intent.getIntExtra("AdType", getResources().getInteger(R.integer.ad_type));
		adConfig.imageUrl = intent.hasExtra("AdImageUrl") ? intent.getStringExtra("AdImageUrl") : AppConfig.getServerUrl(this, "") + getString(R.string.ad_image_path);
		ActionItem action = (ActionItem) intent.getSerializableExtra("AdAction");
		// With no "AdAction" extra, the action comes from resources, so target always holds
		// exactly one action here.
		if (action == null) {
			action = new ActionItem();
			action.actionType = getResources().getInteger(R.integer.ad_action_type);
			action.actionParam = getString(R.string.ad_action_param);
		}
		adConfig.target.add(action);
		// The int resources serve as long defaults.
		adConfig.intervalMinutes = intent.getLongExtra("AdIntervalMinutes", getResources().getInteger(R.integer.ad_interval_minutes));
		adConfig.displayMillis = intent.getLongExtra("AdDisplayMillis", getResources().getInteger(R.integer.ad_display_millis));
		adView = findViewById(R.id.html_ad);
		headerView = findViewById(R.id.html_header);
		sideControls = findViewById(R.id.html_side);
		hideAdRunnable = new FadeOutHintTask(this);
		// A fresh latch is made before the ad task starts, so this task counts down this
		// instance's latch.
		adLatch = new CountDownLatch(1);
		new Thread(new StartupAdPopupTask(this)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 is the file chooser. A cancel or a missing result answers null, and the
		// callback is cleared so it is answered once.
		if (requestCode == 1 && fileCallback != null) {
			Uri uri = data == null || resultCode != RESULT_OK ? null : data.getData();
			fileCallback.onReceiveValue(uri);
			fileCallback = null;
		}
	}

	/**
	 * getAdLatch and getLoadLatch return the same latch.
	 */
	public static CountDownLatch getAdLatch() {
		return adLatch;
	}

	public static CountDownLatch getLoadLatch() {
		return adLatch;
	}

	/**
	 * getAdView and getHintView return the same view.
	 */
	public static View getAdView(HtmlModeActivity a) {
		return a.adView;
	}

	public static View getHintView(HtmlModeActivity a) {
		return a.adView;
	}

	/**
	 * getHideAdRunnable and getHideHintRunnable return the same runnable.
	 */
	public static Runnable getHideAdRunnable(HtmlModeActivity a) {
		return a.hideAdRunnable;
	}

	public static Runnable getHideHintRunnable(HtmlModeActivity a) {
		return a.hideAdRunnable;
	}

	public static boolean isAdLoaded(HtmlModeActivity a) {
		return a.adLoaded;
	}

	/**
	 * Sets adLoaded, the flag that isAdLoaded reads.
	 */
	public static void setIconsLoaded(HtmlModeActivity a, boolean loaded) {
		a.adLoaded = loaded;
	}

	public static LoginPrefsHolder getPrefs(HtmlModeActivity a) {
		return a.prefs;
	}

	public static void setPrefs(HtmlModeActivity a, LoginPrefsHolder prefs) {
		a.prefs = prefs;
	}

	public static ValueCallback getFileCallback(HtmlModeActivity a) {
		return a.fileCallback;
	}

	public static void setFileCallback(HtmlModeActivity a, ValueCallback callback) {
		a.fileCallback = callback;
	}

	public static View getHeaderView(HtmlModeActivity a) {
		return a.headerView;
	}

	public static View getSideControls(HtmlModeActivity a) {
		return a.sideControls;
	}

	/** The main toolbar (back, refresh, home). */
	public static View getMainToolbar(HtmlModeActivity a) {
		return a.toolbarLeft;
	}

	/**
	 * Returns the same view as getMainToolbar.
	 */
	public static View getToolbarPanel(HtmlModeActivity a) {
		return a.toolbarLeft;
	}

	public static void setToolbarLeft(HtmlModeActivity a, LinearLayout view) {
		a.toolbarLeft = view;
	}

	/** The side controls' drag handle. */
	public static ImageView getToolbarDragView(HtmlModeActivity a) {
		return a.dragerView;
	}

	public static void setDragerView(HtmlModeActivity a, ImageView view) {
		a.dragerView = view;
	}

	/** The header's handle: a tap goes back or asks to quit; exit. */
	public static ImageView getExitView(HtmlModeActivity a) {
		return a.leftDragView;
	}

	/**
	 * Sets the view that getExitView returns.
	 */
	public static void setLeftDragView(HtmlModeActivity a, ImageView view) {
		a.leftDragView = view;
	}

	public static ImageView getRightDragView(HtmlModeActivity a) {
		return a.rightDragView;
	}

	public static void setRightDragView(HtmlModeActivity a, ImageView view) {
		a.rightDragView = view;
	}

	public static ImageView getBackView(HtmlModeActivity a) {
		return a.backView;
	}

	public static void setBackView(HtmlModeActivity a, ImageView view) {
		a.backView = view;
	}

	public static ImageView getRefreshView(HtmlModeActivity a) {
		return a.refreshView;
	}

	public static void setRefreshView(HtmlModeActivity a, ImageView view) {
		a.refreshView = view;
	}

	public static ImageView getHomeView(HtmlModeActivity a) {
		return a.homeView;
	}

	public static void setHomeView(HtmlModeActivity a, ImageView view) {
		a.homeView = view;
	}

	public static int getLastTouchY(HtmlModeActivity a) {
		return a.lastTouchY;
	}

	public static void setLastTouchY(HtmlModeActivity a, int y) {
		a.lastTouchY = y;
	}

	public static boolean isMoved(HtmlModeActivity a) {
		return a.moved;
	}

	public static void setMoved(HtmlModeActivity a, boolean moved) {
		a.moved = moved;
	}

	public static void setDragging(HtmlModeActivity a, boolean dragging) {
		a.dragging = dragging;
	}

	/** A handle moves only while it is held. */
	public static boolean isMovable(HtmlModeActivity a) {
		// Reads the flag that setDragging sets.
		return a.dragging;
	}

	/** How low a dragged handle may go: the bottom of the screen's content. */
	public static int getMaxBottom(HtmlModeActivity a) {
		// 0 until the content has been laid out.
		return a.findViewById(android.R.id.content).getHeight();
	}
}
