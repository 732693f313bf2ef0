package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.CListFullView;

/**
 * Loads the first page of a content list (action type 1) and shows it in the view of the style
 * that the list names: in a new screen (mode 0, or 1 for a result) or inside a layout (negative).
 */
public final class ActionTaskL extends AsyncTask<Object, Object, ListData> {

	private final Context context;
	private final ActionItem action;
	private final String param;
	private final int mode;
	private final InnerItem innerItem;
	private final LayoutRelative container;
	private final RelativeLayout.LayoutParams layoutParams;
	private final LoadingDialog dialog;

	public ActionTaskL(Context context, ActionItem action, String param, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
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
			return ApiClient.fetchList(context, new ListRequest(action), "", 1, action.cacheTime, param);
		} catch (Exception e) {
			ApiClient.logDebug("ActionTaskL", String.valueOf(e));
			return null;
		}
	}

	@Override
	protected void onPostExecute(ListData data) {
		dialog.dismiss();
		if (data == null || !data.result.success) {
			Toast.makeText(context, data == null ? context.getString(R.string.api_load_fail) : data.result.message, Toast.LENGTH_SHORT).show();
			return;
		}
		if (mode < 0) {
			View view = createView((BaseActivity) context, action, param, data);
			view.setLayoutParams(layoutParams);
			container.addView(view);
			return;
		}
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ListData", data);
		intent.putExtra("ListParam", param);
		intent.putExtra("ActionItem", action);
		intent.putExtra("ZID", action.zid);
		intent.putExtra("ActionID", action.actionId);
		intent.putExtra("SourceID", action.sourceId);
		intent.putExtra("ActionParam", action.actionParam);
		intent.putExtra("InnerItem", innerItem);
		if (!action.keepInHistory)
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		if (mode == 0)
			context.startActivity(intent);
		else if (mode == 1)
			((Activity) context).startActivityForResult(intent, 60234);
	}

	/** The view of the list's style, showing its first page. */
	public static View createView(BaseActivity activity, ActionItem action, String param, ListData data) {
		CListFullView view = new CListFullView(activity);
		view.bind(activity, action, param, data);
		return view;
	}
}
