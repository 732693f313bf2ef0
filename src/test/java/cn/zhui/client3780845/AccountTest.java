/*
 * Runs the account screens in Robolectric against a backend that TestServer.start brings up before
 * each test, and checks server-side effects by reading its data maps ("users", "sessions")
 * directly. Login state is kept in three places: the "login" shared preferences,
 * AppConfig.loginString and the MyApplication statics. signIn writes all three for user u1's
 * seeded session, and setUp and tearDown clear the statics so no test inherits another's login.
 * Network work finishes asynchronously, so tests wait on a condition with TestServer.waitFor.
 * Dialog presses and list clicks idle the main looper so that posted handlers run before the next
 * assertion.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import unnamed.AppConfig;

/** Password login, name and password changes, the account menu, my data and the options. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * The backend for the current test; its data field holds the live maps that requests change,
	 * so assertions see what the server stored.
	 */
	BackendServer server;

	/**
	 * Starts a fresh backend for every test and clears the static login string, so a value left by
	 * an earlier signIn cannot make a screen act as logged in.
	 */
	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		AppConfig.loginString = null;
	}

	/** Others' tests run as the guest: no login is left behind. */
	@After
	public void tearDown() {
		AppConfig.loginString = null;
		MyApplication.loginUser = null;
	}

	/** Signs in as alice through the seeded session. */
	static void signIn(Context context) {
		// Uses commit, which writes synchronously, so the session is stored before any activity
		// built afterwards reads the preference.
		context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "s-alice").commit();
		// Sets the statics alongside the preference, matching what a real login leaves behind: the
		// login test shows the preference and loginString holding the same string.
		AppConfig.loginString = "s-alice";
		MyApplication.isLoggedIn = true;
	}

	@SuppressWarnings("unchecked")
	Map<String, Object> user(String id) {
		return (Map<String, Object>) BackendServer.map(server.data, "users").get(id);
	}

	/**
	 * Sets the text directly without key events, which is enough for screens that read the fields
	 * only on submit.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void passwordLoginKeepsTheLoginStringAndReturnsOk() throws Exception {
		// Success is checked on both sides: the stored login string must be a key in the server's
		// sessions map that points to u2, the same string must be in AppConfig, and the user state
		// must report logged in.
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(a, R.id.SignIn_Username, "bob");
		type(a, R.id.SignIn_Password, "pass");
		a.findViewById(R.id.SignIn_Submit).performClick();
		TestServer.waitFor(a::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		String login = a.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		assertEquals("u2", BackendServer.map(server.data, "sessions").get(login));
		assertEquals(login, AppConfig.loginString);
		assertEquals("bob", a.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""));
		assertTrue(main.getUserState(a).loggedIn);
	}

	@Test
	public void passwordLoginFailureShowsTheServersMessage() throws Exception {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Submits once with empty fields before typing. The later check that exactly one toast was
		// shown means this empty submit must produce no toast.
		a.findViewById(R.id.SignIn_Submit).performClick();
		type(a, R.id.SignIn_Username, "bob");
		type(a, R.id.SignIn_Password, "wrong");
		a.findViewById(R.id.SignIn_Submit).performClick();
		TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
		// A failed login keeps the screen open so the user can try again.
		assertFalse(a.isFinishing());
	}

	@Test
	public void changePasswordStoresTheNewPassword() throws Exception {
		// The old password typed below must match u1's seeded password, or the server would refuse
		// the change.
		signIn(org.robolectric.RuntimeEnvironment.getApplication());
		ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		type(a, R.id.ChangePassword_OldPassword, "secret");
		type(a, R.id.ChangePassword_NewPassword, "newer");
		a.findViewById(R.id.ChangePassword_Submit).performClick();
		TestServer.waitFor(() -> a.isFinishing() && ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
		assertEquals("newer", user("u1").get("Password"));
	}

	@Test
	public void changeUsernameRenamesTheUser() throws Exception {
		signIn(org.robolectric.RuntimeEnvironment.getApplication());
		ChangeUsernameActivity a = Robolectric.buildActivity(ChangeUsernameActivity.class).setup().get();
		type(a, R.id.ChangeUsername_Password, "secret");
		type(a, R.id.ChangeUsername_NewUsername, "alicia");
		a.findViewById(R.id.ChangeUsername_Submit).performClick();
		TestServer.waitFor(() -> a.isFinishing() && ShadowToast.getTextOfLatestToast() != null);
		assertEquals("User name changed", ShadowToast.getTextOfLatestToast());
		assertEquals("alicia", user("u1").get("Name"));
		// A rename updates both the server record and the locally saved name used by other
		// screens.
		assertEquals("alicia", a.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""));
	}

	@Test
	public void accountMenuOpensItsFourScreens() {
		ManageAccountActivity a = Robolectric.buildActivity(ManageAccountActivity.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.ManageAccount_List);
		Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
		// Each position i must start screens[i] flagged with isExtends. getNextStartedActivity
		// removes the intent it returns, so each pass sees only the activity started by its own
		// click.
		for (int i = 0; i < screens.length; i++) {
			list.performItemClick(null, i, i);
			Intent started = shadowOf(a).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			assertTrue(started.getBooleanExtra("isExtends", false));
		}
	}

	@Test
	public void myDataShowsTheUsersProfile() throws Exception {
		signIn(org.robolectric.RuntimeEnvironment.getApplication());
		UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		TextView text = (TextView) a.findViewById(R.id.mydata_text);
		// The profile text comes from the server, so the test waits for part of its reply before
		// checking that the user's name is also shown.
		TestServer.waitFor(() -> text.getText().toString().contains("Gold member"));
		assertTrue(text.getText().toString().contains("alice"));
	}

	/**
	 * Opens the options screen as the profile screen does. The logout test checks that
	 * isFromUserInfo is handed back in the result intent. With HideAccount set, the list is
	 * shorter by one entry.
	 */
	OptionListActivity options(boolean hideAccount) {
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OptionListActivity.class).putExtra("isFromUserInfo", true).putExtra("HideAccount", hideAccount);
		return Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
	}

	/** Presses a button of the newest dialog and runs what it posts. */
	static void press(int button) {
		// Idles the main looper after the click so that work the dialog handler posts has run
		// before the caller asserts or waits.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static void choose(OptionListActivity a, int position) {
		ListView list = (ListView) a.findViewById(R.id.options_list);
		// The id and position are passed as the same value, matching how the screens index their
		// entries.
		list.performItemClick(null, position, position);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void optionsUpdateCheckPromptsWithTheDownloadLink() throws Exception {
		OptionListActivity a = options(false);
		// Position 0 opens a confirm dialog. Confirming starts the update check, whose reply opens
		// a second dialog, so the shown-dialog count of 2 means the prompt has arrived.
		choose(a, 0);
		press(AlertDialog.BUTTON_POSITIVE);
		TestServer.waitFor(() -> ShadowAlertDialog.getShownDialogs().size() == 2);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(prompt).getMessage().toString().contains("2.1"));
		press(AlertDialog.BUTTON_POSITIVE);
		// Confirming the prompt starts a view intent whose data is the download address the server
		// advertises.
		assertEquals("http://127.0.0.1:18080/download/weshop.apk", shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void optionsLogoutEndsTheSessionWithResult10099() throws Exception {
		signIn(org.robolectric.RuntimeEnvironment.getApplication());
		OptionListActivity a = options(false);
		// Position 2 is logout in the full list. Success finishes the screen with result code
		// 10099, removes u1's session on the server and leaves the user state logged out.
		choose(a, 2);
		press(AlertDialog.BUTTON_POSITIVE);
		TestServer.waitFor(a::isFinishing);
		assertEquals(10099, shadowOf(a).getResultCode());
		assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("isFromUserInfo", false));
		assertNull(BackendServer.map(server.data, "sessions").get("s-alice"));
		assertFalse(main.getUserState(a).loggedIn);
	}

	@Test
	public void logoutLastsIntoTheNextStart() throws Exception {
		signIn(org.robolectric.RuntimeEnvironment.getApplication());
		OptionListActivity a = options(false);
		choose(a, 2);
		press(AlertDialog.BUTTON_POSITIVE);
		TestServer.waitFor(a::isFinishing);
		// Runs application startup again. The user must still be logged out, so logout has to
		// clear the persisted login and not only the in-memory fields.
		org.robolectric.RuntimeEnvironment.getApplication().onCreate();
		assertFalse(main.getUserState(a).loggedIn);
	}

	@Test
	public void myDataKeepsTheSpaceAfterItsLabel() {
		// Only the saved name is set and nobody is signed in, so the label is built from the
		// preference alone; the expected text starts with the label, one space and the name.
		org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", "cara").commit();
		UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		assertTrue(((TextView) a.findViewById(R.id.mydata_text)).getText().toString().startsWith("User name: cara"));
	}

	@Test
	public void optionsLogoutRefusedKeepsTheScreen() throws Exception {
		OptionListActivity a = options(true);
		// Hiding the account entry leaves 2 rows, so position 1 here is logout and not manage
		// account as in the full list.
		assertEquals(2, ((ListView) a.findViewById(R.id.options_list)).getCount());
		choose(a, 1);
		// No signIn ran, so the logout is refused: a toast shows, the progress dialog is dismissed
		// and the screen stays open.
		press(AlertDialog.BUTTON_POSITIVE);
		TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(a.getString(R.string.CanNotLogoutNow), ShadowToast.getTextOfLatestToast());
		assertFalse(OptionListActivity.getProgressDialog(a).isShowing());
		assertFalse(a.isFinishing());
	}

	@Test
	public void optionsManageAccountOpensTheAccountMenu() {
		OptionListActivity a = options(false);
		// In the full list, position 1 is the account entry, and confirming its dialog opens the
		// account menu.
		choose(a, 1);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(ManageAccountActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
