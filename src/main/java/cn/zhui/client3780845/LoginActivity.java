package cn.zhui.client3780845;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

/**
 * Password login: user name and password; on success the login string and user name are kept in
 * the "login" preferences and the screen returns OK.
 */
public class LoginActivity extends BaseActivity {

	/**
	 * Created with the activity, on the main thread, so LoginLayout can post UI work through
	 * getHandler.
	 */
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(new LoginLayout(this, this));
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
