/*
 * Fetches logistics information for the action parameter off the UI thread. It presents the result
 * in one of three ways: a new BaseActivity, the same screen started for a result with request code
 * 60234, or a WeShopLogisticView added to the given layout when mode is negative. Failures show
 * either the server's status message or the generic load-failure string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.BaseActivity;
import unnamed.R;
import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.WeShopLogisticView;

public final class LogisticLoadTask extends AsyncTask {
	private LogisticResult logisticInfo = null;
	/**
	 * The dialog is created and shown in the constructor and dismissed at the end of onPostExecute
	 * on every path.
	 */
	private LoadingDialog progressDialog;
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;

	public LogisticLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(this.context);
		progressDialog.show();
	}

	private LogisticResult loadLogistic() {
		try {
			// Exceptions are printed and swallowed, so a failure reaches onPostExecute as null.
			logisticInfo = ApiClient.getLogistic(context, actionItem.actionParam);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return logisticInfo;
	}

	@Override
	protected final Object doInBackground(final Object[] params) {
		return loadLogistic();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final LogisticResult logisticResult = (LogisticResult)result;
		if (logisticResult != null) {
			if (logisticResult.status.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					// The result goes under the LogisticInfo key, together with the action item
					// and its id fields.
					intent.putExtra("LogisticInfo", logisticInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepInHistory, the opened screen is dropped from the back stack once
					// the user leaves it.
					if (!actionItem.keepInHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else {
					// Negative mode binds the result into a view inside the caller's layout, and
					// context must be a BaseActivity for bind.
					WeShopLogisticView shopLogisticView = new WeShopLogisticView(context);
					shopLogisticView.setLayoutParams(layoutParams);
					shopLogisticView.bind((BaseActivity) context, logisticInfo);
					layout.addView(shopLogisticView);
				}
			} else {
				// Context is cast to BaseActivity here, so this error path needs a BaseActivity
				// context.
				ActionLauncher.postToMainThread((BaseActivity) context, logisticResult.status.message, logisticResult.status);
			}
		} else {
			ActionLauncher.postToMainThread((Activity) context, context.getString(R.string.api_load_fail), null);
		}
		// The dialog is dismissed only after the chosen branch has run, including both error
		// messages.
		progressDialog.dismiss();
		super.onPostExecute(logisticResult);
	}
}
