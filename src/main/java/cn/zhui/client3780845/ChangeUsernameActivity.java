package cn.zhui.client3780845;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameLayout;

/**
 * Changes the signed-in user's name; the password confirms it and the new login string is kept.
 */
public class ChangeUsernameActivity extends BaseActivity {

	/**
	 * Created during construction on the main thread, so it is bound to the main looper; the
	 * layout can post UI work back through it.
	 */
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(new ChangeUsernameLayout(this, this));
	}

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}
}
