/*
 * One level of the region picker. bind reads the level from the host intent (0 when absent), the
 * regions already chosen (an empty list when absent) and the list to show. It adds a list with a
 * CityListAdapter over those regions and takes over the activity's result listener. The adapter
 * and listener reach the activity, level, dialog and chosen regions through the static accessors.
 */
package cn.zhui.client3780845.view;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client3780845.BaseActivity;
import unnamed.CityInfo;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.LoadingDialog;
import unnamed.SelectCityResultListener;

/**
 * One level of the region picker (0 province, 1 city, 2 district): the regions chosen so far head
 * the list, then the regions to choose from.
 */
public class WeShopSelectCityView extends LinearLayout {

	private BaseActivity activity;
	private int level;
	private LoadingDialog progressDialog;
	private ArrayList<CityInfo> selectedCities;

	public WeShopSelectCityView(Context context) {
		super(context);
	}

	/** Shows the level that the activity's intent carries ("cityListInfo", "level", "preCity"). */
	public void bind(BaseActivity activity) {
		this.activity = activity;
		Intent intent = activity.getIntent();
		level = intent.getIntExtra("level", 0);
		ArrayList<CityInfo> chosen = intent.getParcelableArrayListExtra("preCity");
		// Never null after bind, so callers of getSelectedCities need no null check.
		selectedCities = chosen == null ? new ArrayList<CityInfo>() : chosen;
		progressDialog = LoadingDialog.create(activity);
		// The "cityListInfo" extra is required: result.cities is dereferenced below.
		CityListResult result = (CityListResult) intent.getSerializableExtra("cityListInfo");
		ListView list = new ListView(activity);
		list.setAdapter(new CityListAdapter(this, activity, result.cities));
		addView(list, new LayoutParams(-1, -1));
		// Replaces any result listener the activity had.
		activity.activityResultListener = new SelectCityResultListener(this);
	}

	public static BaseActivity getActivity(WeShopSelectCityView v) {
		return v.activity;
	}

	public static int getLevel(WeShopSelectCityView v) {
		return v.level;
	}

	public static LoadingDialog getProgressDialog(WeShopSelectCityView v) {
		return v.progressDialog;
	}

	public static ArrayList<CityInfo> getSelectedCities(WeShopSelectCityView v) {
		return v.selectedCities;
	}
}
