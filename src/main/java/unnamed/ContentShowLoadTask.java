/*
 * Fetches the first page of an article for an action and opens it. The constructor copies the
 * action, appends the query to the copy's parameter and shows a loading dialog. doInBackground
 * asks ApiClient for page 1, passing the "NoOptimize" setting and the screen width. onPostExecute
 * closes the dialog, then reports the error or shows the page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.ContentShowView;

/**
 * Loads the first page of an article (action type 2) and opens it in ContentShowView: mode 0
 * starts BaseActivity, mode 1 starts it for a result, a negative mode adds the view to the
 * container.
 */
public final class ContentShowLoadTask extends AsyncTask<Object, Object, ContentShowInfo> {
	private final Context context;
	private final ActionItem item;
	private final int mode;
	private final InnerItem innerItem;
	private final LayoutRelative container;
	private final RelativeLayout.LayoutParams layoutParams;
	private final LoadingDialog progressDialog;
	private Exception error;

	public ContentShowLoadTask(Context context, ActionItem action, String query, int mode, InnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		// The query goes onto the copy's parameter; a null query appends nothing.
		item = action.copy();
		item.actionParam = action.actionParam + (query == null ? "" : query);
		this.mode = mode;
		innerItem = inner;
		this.container = container;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected ContentShowInfo doInBackground(Object... params) {
		try {
			// The value comes from the "htmlshow" preferences and is 0 when it was never set.
			int noOptimize = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0);
			return ApiClient.getContentShowInfo(context, item.zid, item.actionId, "", item.actionParam, 1, noOptimize, "", "0", context.getResources().getDisplayMetrics().widthPixels, item, false);
		} catch (Exception e) {
			// The exception is kept for onPostExecute, which shows its message after the
			// load-failure text.
			error = e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(ContentShowInfo info) {
		progressDialog.dismiss();
		if (info == null)
			ActionLauncher.postToMainThread((Activity) context, context.getString(R.string.api_load_fail) + " " + error.getMessage(), null);
		else if (!info.result.success)
			ActionLauncher.postToMainThread((Activity) context, info.result.message, info.result);
		else if (mode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ContentShowInfo", info);
			intent.putExtra("ActionItem", item);
			intent.putExtra("ZID", item.zid);
			intent.putExtra("ActionID", item.actionId);
			intent.putExtra("SourceID", item.sourceId);
			intent.putExtra("ActionParam", item.actionParam);
			intent.putExtra("InnerItem", innerItem);
			if (!item.keepInHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			if (mode == 0)
				context.startActivity(intent);
			else
				((Activity) context).startActivityForResult(intent, 60234);
		} else {
			// A negative mode shows the page inside the given container instead of a new screen.
			ContentShowView view = new ContentShowView((BaseActivity) context, item, info);
			view.setLayoutParams(layoutParams);
			container.addView(view);
		}
	}
}
