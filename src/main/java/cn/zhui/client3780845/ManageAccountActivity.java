package cn.zhui.client3780845;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/**
 * The account menu: change user name, edit password, sign in as another user, my data.
 */
public class ManageAccountActivity extends BaseActivity {

	/** The menu's list; set by ManageAccountLayout. */
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All views and their handling come from ManageAccountLayout. This screen only holds the
		// list for it.
		setContent(new ManageAccountLayout(this, this));
	}
}
