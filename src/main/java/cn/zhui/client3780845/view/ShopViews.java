package cn.zhui.client3780845.view;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import cn.zhui.client3780845.BaseActivity;
import unnamed.CityInfo;
import unnamed.ShopHomeResponse;
import unnamed.ShopInfo;
import unnamed.ShopListResult;
import unnamed.WeShopItemInfo;

/**
 * The shop screens that BaseActivity shows for the extras of the shop load tasks (and the region
 * picker, type 200005).
 */
public final class ShopViews {

	private ShopViews() {
	}

	/** Builds the shop view that the intent's extras ask for; null when they ask for none. */
	@SuppressWarnings("unchecked")
	public static View create(BaseActivity activity, Intent intent) {
		// Checks run in this order and the first extra found wins. An intent with both
		// ShopHomeIndex and ShopList opens the shop home.
		if (intent.hasExtra("ShopHomeIndex")) {
			WeShopShopHomeView view = new WeShopShopHomeView(activity);
			view.bind(activity, activity.actionItem, (ShopHomeResponse) intent.getSerializableExtra("ShopHomeIndex"));
			return view;
		}
		if (intent.hasExtra("WeShopItemInfo")) {
			WeShopDetailPageView view = new WeShopDetailPageView(activity);
			view.bind(activity, activity.actionItem, (WeShopItemInfo) intent.getSerializableExtra("WeShopItemInfo"));
			return view;
		}
		if (intent.hasExtra("AroundShopDetail")) {
			WeShopAroundDetailView view = new WeShopAroundDetailView(activity);
			view.setData(activity, (ShopInfo) intent.getSerializableExtra("AroundShopDetail"));
			return view;
		}
		if (intent.hasExtra("ShopList")) {
			WeShopAroundView view = new WeShopAroundView(activity);
			// DistrictList may be missing; bind then takes the districts from the ShopList result.
			view.bind(activity, (ArrayList<CityInfo>) intent.getSerializableExtra("DistrictList"), activity.actionItem, (ShopListResult) intent.getSerializableExtra("ShopList"));
			return view;
		}
		// Only reached when none of the extras matched; a null actionItem is skipped.
		if (activity.actionItem != null && activity.actionItem.actionType == 200005) {
			WeShopSelectCityView view = new WeShopSelectCityView(activity);
			view.bind(activity);
			return view;
		}
		return null;
	}
}
