package cn.zhui.client3780845;

import android.app.Activity;
import android.app.Application;

/**
 * The application: holds the state that screens share (the current activity, the cart count,
 * the signed-in user).
 */
public class MyApplication extends Application {

	public static MyApplication instance;
	/** The activity in front; set by BaseActivity and main as they resume. */
	public static Activity currentActivity;
	public static int cartCount;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
