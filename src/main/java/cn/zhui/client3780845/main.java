package cn.zhui.client3780845;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CartAdapter;
import unnamed.CartCountLoadTask;

/**
 * The launcher: the app's home, its top-level actions as rows from the server and the cart badge
 * (refreshed each time the home comes back).
 */
public class main extends Activity {

	/** Whether a user is signed in. */
	public static class UserState {
		public boolean loggedIn;
	}

	private CartAdapter adapter;
	private TextView statusView;
	/** The new-content alert that opened the home ("NewContent" extra), or null. */
	public String newContent;
	public long newLastId;
	public int scid, softId, zhuiType, zhuiId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		statusView = (TextView) findViewById(R.id.home_status);
		adapter = new CartAdapter(this);
		((ListView) findViewById(R.id.home_list)).setAdapter(adapter);
		readAlarmExtras(getIntent());
		new HomeLoadTask().execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.currentActivity = this;
		new CartCountLoadTask(this, (TextView) findViewById(R.id.cart_count), null, false).execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		BaseActivity.openScanResult(this, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		readAlarmExtras(intent);
	}

	private void readAlarmExtras(Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras == null || !extras.containsKey("NewContent"))
			return;
		scid = extras.getInt("SCID");
		softId = extras.getInt("SoftID");
		newLastId = extras.getLong("NewLastID");
		newContent = extras.getString("NewContent");
		zhuiType = extras.getInt("ZhuiType");
		zhuiId = extras.getInt("ZhuiID");
		statusView.setText(newContent);
		ActionItem action = new ActionItem();
		action.actionType = zhuiType;
		action.actionId = zhuiId;
		ActionLauncher.startAction(this, action, null);
	}

	/** Signed in from a login until the options' logout (MyApplication.isLoggedIn). */
	public static UserState getUserState(Activity activity) {
		UserState state = new UserState();
		state.loggedIn = MyApplication.isLoggedIn;
		return state;
	}

	/** Loads the home's action group (zone 0, action 0) and shows its actions as rows. */
	private final class HomeLoadTask extends AsyncTask<Object, Object, ActionGroup> {
		protected ActionGroup doInBackground(Object... params) {
			try {
				return ApiClient.requestActionGroup(main.this, 0, 0, "", "", null, false);
			} catch (Exception e) {
				ApiClient.logDebug("main", "home: " + e);
				return null;
			}
		}

		protected void onPostExecute(ActionGroup group) {
			if (group == null || !group.status.success) {
				statusView.setText(group == null ? getString(R.string.api_load_fail) : group.status.message);
				return;
			}
			((TextView) findViewById(R.id.title)).setText(group.title);
			adapter.setItems(group.actions);
		}
	}
}
