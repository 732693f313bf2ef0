/*
 * Robolectric tests of the phone-code login view, opened by starting BaseActivity with an
 * ActionItem of type WeShopUserInfoView.LOGIN_TYPE, against the TestServer stub. The codes the
 * stub issues are read from its phoneCodes map, keyed by phone number, so a test can type back the
 * real code. Login state is static, so it is cleared in setUp and again in tearDown.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import unnamed.ActionItem;
import unnamed.AppConfig;
import cn.zhui.client3780845.view.WeShopUserInfoView;

/** The phone-code login view in BaseActivity. */
@RunWith(RobolectricTestRunner.class)
public class AccountPhoneLoginTest {

	BackendServer server;
	BaseActivity a;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		AppConfig.loginString = null;
		MyApplication.loginUser = null;
		ActionItem item = new ActionItem();
		item.actionType = WeShopUserInfoView.LOGIN_TYPE;
		a = Robolectric.buildActivity(BaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)).setup().get();
	}

	/** Others' tests run as the guest: no login is left behind. */
	@After
	public void tearDown() {
		AppConfig.loginString = null;
		MyApplication.loginUser = null;
	}

	void sendCode(String phone) {
		((EditText) a.findViewById(R.id.login_phone)).setText(phone);
		a.findViewById(R.id.login_send_code).performClick();
	}

	Map<String, Object> codes() {
		return BackendServer.map(server.data, "phoneCodes");
	}

	@Test
	public void sendCodeChecksThePhone() {
		// An empty phone and a ten-digit one each get their own toast, the button stays enabled
		// and no code is issued.
		sendCode("");
		assertEquals(a.getString(R.string.login_phone_empty), ShadowToast.getTextOfLatestToast());
		sendCode("1380000000");
		assertEquals(a.getString(R.string.login_phone_invalid), ShadowToast.getTextOfLatestToast());
		assertTrue(a.findViewById(R.id.login_send_code).isEnabled());
		assertTrue(codes().isEmpty());
	}

	@Test
	public void codeLoginSignsInThePhonesUser() throws Exception {
		sendCode("13800000002");
		TextView button = (TextView) a.findViewById(R.id.login_send_code);
		// A valid number disables the button at once; it then shows a Resend in countdown while
		// the code appears in phoneCodes.
		assertFalse(button.isEnabled());
		TestServer.waitFor(() -> codes().containsKey("13800000002") && button.getText().toString().startsWith("Resend in"));
		((EditText) a.findViewById(R.id.login_code)).setText((String) codes().get("13800000002"));
		a.findViewById(R.id.login_submit).performClick();
		// A successful login finishes the activity.
		TestServer.waitFor(a::isFinishing);
		assertEquals("bob", MyApplication.loginUser.name);
		// The login string saved under loginstr in the login preferences must be a session of u2,
		// equal AppConfig.loginString, and make main report logged in.
		String login = a.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		assertEquals("u2", BackendServer.map(server.data, "sessions").get(login));
		assertEquals(login, AppConfig.loginString);
		assertTrue(main.getUserState(a).loggedIn);
	}

	@Test
	public void onlyThePhoneThatAskedCanUseTheCode() throws Exception {
		sendCode("13800000001");
		TestServer.waitFor(() -> codes().containsKey("13800000001"));
		((EditText) a.findViewById(R.id.login_phone)).setText("13800000002");
		((EditText) a.findViewById(R.id.login_code)).setText((String) codes().get("13800000001"));
		// A code issued to 13800000001 but typed with 13800000002 gets Wrong code, and the user
		// stays signed out on the login screen.
		a.findViewById(R.id.login_submit).performClick();
		TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());
		assertNull(MyApplication.loginUser);
		assertFalse(a.isFinishing());
	}

	@Test
	public void codeLoginThatCannotBeReadSaysSo() throws Exception {
		// An answer that is not JSON shows the api_load_fail dialog rather than signing in.
		server.route("/weshop/login/WsUserLoginByPhone", r -> "down");
		((EditText) a.findViewById(R.id.login_phone)).setText("13800000002");
		((EditText) a.findViewById(R.id.login_code)).setText("123456");
		a.findViewById(R.id.login_submit).performClick();
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(a.getString(R.string.api_load_fail), org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(MyApplication.loginUser);
		assertFalse(a.isFinishing());
	}

	@Test
	public void linkButtonsOpenTheirSourceOnlyWhenSet() {
		// The first link, with an empty source id, only toasts login_link_unset; the second, set
		// to help, opens an action of type 10 with actionId 20 and that sourceId.
		MyApplication.firstSourceId = "";
		a.findViewById(R.id.login_first_link).performClick();
		assertEquals(a.getString(R.string.login_link_unset), ShadowToast.getTextOfLatestToast());
		MyApplication.secondSourceId = "help";
		a.findViewById(R.id.login_second_link).performClick();
		ActionItem item = (ActionItem) org.robolectric.Shadows.shadowOf(a).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem");
		assertEquals(10, item.actionType);
		assertEquals(20, item.actionId);
		assertEquals("help", item.sourceId);
	}
}
