package cn.zhui.client3780845;

import android.app.Activity;
import android.app.Application;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import unnamed.LoginResponse2;

/**
 * The application: holds the state that screens share (the current activity, the cart count,
 * the signed-in user).
 */
public class MyApplication extends Application {

	public static MyApplication instance;
	/** The activity in front; set by BaseActivity and main as they resume. */
	public static Activity currentActivity;
	public static int cartCount;
	/** Set to skip the item page's reload of its comments on each return to it. */
	public static boolean skipDetailExtra;
	/** WeChat (the SDK's stand-in in stubs/sdk says it is not installed). */
	public static IWXAPI wxApi;
	/** Whether the options' logout has left no one signed in (set false by it). */
	public static boolean isLoggedIn;
	/** The user signed in by phone code, or null. */
	public static LoginResponse2.User loginUser;
	/** The source ids of the login view's two links; empty when the app has none. */
	public static String firstSourceId = "", secondSourceId = "";

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
	}
}
