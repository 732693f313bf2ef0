/*
 * Refetches the item detail page for the activity's current action in the background. When the
 * fetch succeeds, it passes the returned comment history to the WeShopDetailPageView shown as the
 * first child of the body layout.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopDetailPageView;

/**
 * Reloads the latest comments of the item page shown in the activity, so that the preview
 * follows comments made on other screens.
 */
public final class DetailExtraTask extends AsyncTask {

	private final BaseActivity activity;

	public DetailExtraTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			// The URL is the server base plus the item details path, then the action's parameter
			// as query, then the common parameters.
			return new WeShopItemInfo(HttpClient.request(activity, AppConfig.getServerUrl(activity, "") + "/weshop/item/WsItemDetails." + AppConfig.pageExtension + "?" + activity.actionItem.actionParam + AppConfig.getCommonParams(activity), 0, false, false));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		View page = ((ViewGroup) activity.findViewById(R.id.body)).getChildAt(0);
		// Nothing happens on an exception, on a non-success status, or when the body's first child
		// is not a WeShopDetailPageView.
		if (result != null && ((WeShopItemInfo) result).status.success && page instanceof WeShopDetailPageView)
			WeShopDetailPageView.showComments((WeShopDetailPageView) page, ((WeShopItemInfo) result).history.items);
	}
}
