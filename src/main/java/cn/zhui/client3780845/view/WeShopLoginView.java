/*
 * Builds the phone-code login form and wires the send-code, login and two link buttons to listener
 * classes, which reach the form through the static accessors. It also installs a historyCallback
 * on the activity that compares the logged-in user with the one present when the view was built.
 * Only a different, non-null user is acted on: its login string is copied into AppConfig, the
 * application is marked as logged in, and the login preferences are written.
 */
package cn.zhui.client3780845.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.MyApplication;
import cn.zhui.client3780845.R;
import unnamed.AppConfig;
import unnamed.EmptyDialogClickListener;
import unnamed.FirstUrlClickListener;
import unnamed.HistoryCallback;
import unnamed.PhoneLoginResponse;
import unnamed.PhoneLoginClickListener;
import unnamed.SecondUrlClickListener;
import unnamed.SendCodeClickListener;

/**
 * The phone-code login shown in BaseActivity: phone, the code that the server sends (with a
 * 60 s resend countdown), login, and the two links the app is set up with. When its host closes
 * after a login, the new user's login string is kept in the "login" preferences.
 */
public class WeShopLoginView extends LinearLayout {

	/**
	 * Set in the constructor and final, so it is available to the listeners from the start.
	 */
	private final BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final EditText phoneEdit, codeEdit;
	private final TextView countdownButton;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// Set before inflating, so the layout's children stack top to bottom.
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_login, this);
		phoneEdit = (EditText) findViewById(R.id.login_phone);
		codeEdit = (EditText) findViewById(R.id.login_code);
		countdownButton = (TextView) findViewById(R.id.login_send_code);
		countdownButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.login_submit).setOnClickListener(new PhoneLoginClickListener(this));
		findViewById(R.id.login_first_link).setOnClickListener(new FirstUrlClickListener(this));
		findViewById(R.id.login_second_link).setOnClickListener(new SecondUrlClickListener(this));
		// Snapshot of the logged-in user when the view is built; the callback compares by
		// reference, not by content.
		final PhoneLoginResponse.User before = MyApplication.loginUser;
		activity.historyCallback = new HistoryCallback() {
			public void onHistoryClosed() {
				PhoneLoginResponse.User user = MyApplication.loginUser;
				// If no one is logged in, or the same user object is still present, the callback
				// changes nothing.
				if (user == null || user == before)
					return;
				AppConfig.loginString = user.loginString;
				MyApplication.isLoggedIn = true;
				// commit writes synchronously and stores the login string and name under the
				// "login" preferences; the password key is overwritten.
				WeShopLoginView.this.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", user.loginString).putString("username", user.name).putString("password", "").commit();
			}
		};
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static EditText getPhoneEdit(WeShopLoginView view) {
		return view.phoneEdit;
	}

	public static EditText getCodeEdit(WeShopLoginView view) {
		return view.codeEdit;
	}

	public static TextView getCountdownButton(WeShopLoginView view) {
		return view.countdownButton;
	}

	public static Handler getHandler(WeShopLoginView view) {
		return view.handler;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		// Looked up from the activity on each call instead of being kept in a field.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** Shows message in a dialog that OK closes. */
	public static void showResult(WeShopLoginView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.Ok, new EmptyDialogClickListener(view)).show();
	}
}
