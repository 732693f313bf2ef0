package cn.zhui.client3780845;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.ApiClient;
import unnamed.UserInfo;

/**
 * My data: the signed-in user's name (from the "login" preferences) and the server's profile of
 * that user (name and level).
 */
public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle(getString(R.string.mydata), null);
		final TextView text = new TextView(this);
		text.setId(R.id.mydata_text);
		text.setPadding(24, 24, 24, 24);
		text.setText(getString(R.string.mydata_name) + getSharedPreferences("login", MODE_PRIVATE).getString("username", ""));
		setContent(text);
		new AsyncTask<Object, Object, Object>() {
			protected Object doInBackground(Object... params) {
				try {
					return ApiClient.getUserInfo(UserInfoActivity.this);
				} catch (Exception e) {
					return e;
				}
			}

			protected void onPostExecute(Object result) {
				if (!(result instanceof UserInfo))
					text.append("\n" + getString(R.string.api_load_fail));
				else if (!((UserInfo) result).status.success)
					text.append("\n" + ((UserInfo) result).status.message);
				else
					text.append("\n" + ((UserInfo) result).profile.name + "\n" + ((UserInfo) result).profile.level);
			}
		}.execute();
	}
}
