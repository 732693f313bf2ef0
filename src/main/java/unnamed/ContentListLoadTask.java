/*
 * Fetches the first page of a list for an action and shows it. The constructor shows a loading
 * dialog at once, doInBackground fetches page 1 with the action's cache time, and onPostExecute
 * dismisses the dialog before anything else. A thrown fetch or a non-success result is reported
 * through ActionLauncher.postToMainThread. Otherwise the list is added to the container, or an
 * intent carrying the list and the action's details starts a new screen. createView chooses the
 * view class from the list's style, falling back to CListFullView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.CListFullView;
import cn.zhui.client3780845.view.CListGMapView;
import cn.zhui.client3780845.view.CListGridImgTxtView;
import cn.zhui.client3780845.view.CListGridView;
import cn.zhui.client3780845.view.CListMapView;
import cn.zhui.client3780845.view.CShakeView;

/**
 * Loads the first page of a content list (action type 1) and shows it in the view of the style
 * that the list names: in a new screen (mode 0, or 1 for a result) or inside a layout (negative).
 */
public final class ContentListLoadTask extends AsyncTask<Object, Object, ListData> {

	private final Context context;
	private final ActionItem action;
	private final String param;
	private final int mode;
	private final InnerItem innerItem;
	private final LayoutRelative container;
	private final RelativeLayout.LayoutParams layoutParams;
	private final LoadingDialog dialog;

	public ContentListLoadTask(Context context, ActionItem action, String param, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		// A null param becomes "", so the "ListParam" extra and the views always receive a string.
		this.param = param == null ? "" : param;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected ListData doInBackground(Object... params) {
		try {
			// Requests page 1 with an empty second argument, passing the action's cacheTime
			// through.
			return ApiClient.fetchList(context, new ListRequest(action), "", 1, action.cacheTime, param);
		} catch (Exception e) {
			// Any exception becomes null, which onPostExecute reports as a load failure.
			ApiClient.logDebug("ContentListLoadTask", String.valueOf(e));
			return null;
		}
	}

	@Override
	protected void onPostExecute(ListData data) {
		dialog.dismiss();
		// A null result gets the generic api_load_fail text and no result object; a failed result
		// gets the server's message and the result itself.
		if (data == null || !data.result.success) {
			ActionLauncher.postToMainThread((Activity) context, data == null ? context.getString(R.string.api_load_fail) : data.result.message, data == null ? null : data.result);
			return;
		}
		// A Google-map list is never added inline; for it, even a negative mode goes on to the
		// intent below.
		if (mode < 0 && data.style != ListData.STYLE_GOOGLE_MAP) {
			View view = createView((BaseActivity) context, action, param, data);
			view.setLayoutParams(layoutParams);
			container.addView(view);
			return;
		}
		// Map lists go to CListGMapView; every other style goes to BaseActivity.
		Intent intent = new Intent(context, data.style == ListData.STYLE_GOOGLE_MAP ? CListGMapView.class : BaseActivity.class);
		intent.putExtra("ListData", data);
		intent.putExtra("ListParam", param);
		intent.putExtra("ActionItem", action);
		intent.putExtra("ZID", action.zid);
		intent.putExtra("ActionID", action.actionId);
		intent.putExtra("SourceID", action.sourceId);
		intent.putExtra("ActionParam", action.actionParam);
		intent.putExtra("InnerItem", innerItem);
		// Without keepInHistory, FLAG_ACTIVITY_NO_HISTORY keeps the new screen off the back stack
		// once the user leaves it.
		if (!action.keepInHistory)
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		// Only modes 0 and 1 start an activity: 0 starts it plainly, and 1 starts it for a result
		// with request code 60234.
		if (mode == 0)
			context.startActivity(intent);
		else if (mode == 1)
			((Activity) context).startActivityForResult(intent, 60234);
	}

	/** The view of the list's style, showing its first page. */
	public static View createView(BaseActivity activity, ActionItem action, String param, ListData data) {
		// Each branch builds the view and binds it with the same four arguments; styles not
		// listed, STYLE_GOOGLE_MAP among them, use CListFullView.
		switch (data.style) {
		case ListData.STYLE_GRID:
			CListGridView grid = new CListGridView(activity);
			grid.bind(activity, action, param, data);
			return grid;
		case ListData.STYLE_IMAGE_TEXT:
			CListGridImgTxtView imageText = new CListGridImgTxtView(activity);
			imageText.bind(activity, action, param, data);
			return imageText;
		case ListData.STYLE_MAP:
			CListMapView map = new CListMapView(activity);
			map.bind(activity, action, param, data);
			return map;
		case ListData.STYLE_SHAKE:
			CShakeView shake = new CShakeView(activity);
			shake.bind(activity, action, param, data);
			return shake;
		case ListData.STYLE_WEATHER:
			WeatherView weather = new WeatherView(activity);
			weather.bind(activity, action, param, data);
			return weather;
		default:
			CListFullView list = new CListFullView(activity);
			list.bind(activity, action, param, data);
			return list;
		}
	}
}
