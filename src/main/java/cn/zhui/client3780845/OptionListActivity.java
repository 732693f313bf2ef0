package cn.zhui.client3780845;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItemClickListener;

/**
 * Options of the user center: check for updates, manage the account (unless "HideAccount") and
 * log out (result 10099 with "isFromUserInfo").
 */
public class OptionListActivity extends BaseActivity {

	public Handler handler = new Handler();
	public boolean isFromUserInfo;
	/** The entries' string ids, in list order. */
	public ArrayList<Integer> entries = new ArrayList<Integer>();
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle(getString(R.string.ui_options), null);
		isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		progressDialog = new ProgressDialog(this);
		entries.add(R.string.options_update);
		// With "HideAccount" the account entry is left out and logout moves up; position 1 is then
		// logout.
		if (!getIntent().getBooleanExtra("HideAccount", false))
			entries.add(R.string.account);
		entries.add(R.string.options_logout);
		ArrayList<String> names = new ArrayList<String>();
		for (int id : entries)
			names.add(getString(id));
		ListView list = new ListView(this);
		list.setId(R.id.options_list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new OptionItemClickListener(this));
		setContent(list);
	}

	public static ProgressDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}
}
