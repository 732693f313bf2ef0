/*
 * Shows the password-change form as the screen content. It also exposes a Handler tied to the
 * thread that built the activity, so work can post back to that thread.
 */
package cn.zhui.client3780845;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

/**
 * Changes the signed-in user's password (old and new).
 */
public class ChangePasswordActivity extends BaseActivity {

	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(new ChangePasswordLayout(this, this));
	}

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}
}
