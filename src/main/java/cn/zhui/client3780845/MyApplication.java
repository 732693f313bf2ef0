package cn.zhui.client3780845;

import android.app.Activity;
import android.app.Application;
import android.webkit.CookieSyncManager;

import com.baidu.mapapi.MKGeneralListener;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import unnamed.PhoneLoginResponse;

import unnamed.ApplicationResetTask;
import unnamed.BaiduMapErrorListener;

/**
 * The application: holds the state that screens share (the current activity, the cart count,
 * the signed-in user).
 */
public class MyApplication extends Application {

	/**
	 * Set in onCreate, so it is null before that.
	 */
	public static MyApplication instance;
	/** The activity in front; set by BaseActivity and main as they resume. */
	public static Activity currentActivity;
	public static int cartCount;
	/** Set to skip the item page's reload of its comments on each return to it. */
	public static boolean skipDetailExtra;
	/** WeChat (the SDK's stand-in in stubs/sdk says it is not installed). */
	public static IWXAPI wxApi;
	/** Whether a user is signed in: a stored login string at start, set by the logins, cleared by the logout. */
	public static boolean isLoggedIn;
	/** The user signed in by phone code, or null. */
	public static PhoneLoginResponse.User loginUser;
	/** The source ids of the login view's two links; empty when the app has none. */
	public static String firstSourceId = "", secondSourceId = "";

	/** The open screens, so that exiting can finish them all. */
	public static final class ActivityTracker {
		private final java.util.ArrayList<Activity> activities = new java.util.ArrayList<Activity>();

		public void add(Activity activity) {
			activities.add(activity);
		}

		public void remove(Activity activity) {
			activities.remove(activity);
		}

		public void finishAllActivities() {
			// Walks a copy, so that a screen removing itself while finishing cannot disturb the
			// loop.
			for (Activity activity : new java.util.ArrayList<Activity>(activities))
				activity.finish();
			// Emptied even for screens that have not yet been destroyed, so the tracker holds none
			// afterwards.
			activities.clear();
		}
	}

	public static ActivityTracker activityManager;
	/** False once the map SDK has refused the app's key. */
	public boolean permissionGranted = true;
	/** The map SDK's reports of its network and key state. */
	public final MKGeneralListener mapListener = new BaiduMapErrorListener();
	private boolean initialized;

	public static void setInitialized(MyApplication app, boolean initialized) {
		app.initialized = initialized;
	}

	/** Frees what the app holds before the process ends: its screens and its initialized state. */
	public void release() {
		// Screens are finished before the reset task runs.
		activityManager.finishAllActivities();
		new ApplicationResetTask(this).run();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Created once here, before any screen's web view uses cookies.
		CookieSyncManager.createInstance(this);
		// Any non-empty login string counts as signed in. A missing one reads as "".
		isLoggedIn = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "").length() > 0;
		// The tracker is null until this runs.
		activityManager = new ActivityTracker();
		initialized = true;
		// The WeChat API is created with the app id taken from resources.
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
	}
}
