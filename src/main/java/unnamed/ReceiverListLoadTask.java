/*
 * Fetches the receiver list off the UI thread while a loading dialog is up, then either reports
 * the failure or shows the list. Mode chooses the display: negative adds a management view to the
 * given layout, 0 starts a screen, and any other value starts one for a result. The dialog is
 * created in the constructor and dismissed first in onPostExecute, so it closes on every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.WeShopReceiverAddressMgtView;

/**
 * Loads the user's receiver addresses and shows them (type 210) as an activity or an inline
 * view.
 */
public final class ReceiverListLoadTask extends AsyncTask<Object, Void, ReceiverList> {
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;

	/**
	 * The constructor shows the loading dialog at once, so the task must be built on the UI thread
	 * before execute is called.
	 */
	public ReceiverListLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected ReceiverList doInBackground(Object... params) {
		try {
			// Any exception becomes null, which onPostExecute reports as the generic load failure.
			return ApiClient.getReceiverList(context);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(ReceiverList result) {
		progressDialog.dismiss();
		if (result == null || !result.status.success) {
			// A null result has no status, so the generic text and a null status are passed;
			// otherwise the server's message and status go on.
			ActionLauncher.postToMainThread((Activity) context, result == null ? context.getString(R.string.api_load_fail) : result.status.message, result == null ? null : result.status);
		} else if (mode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ReceiverInfo", result);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("InnerItem", innerItem);
			// Without keepInHistory the new screen leaves no back-stack entry.
			if (!actionItem.keepInHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			if (mode == 0)
				context.startActivity(intent);
			else
				((Activity) context).startActivityForResult(intent, 60234);
		} else {
			// Inline mode casts the context to BaseActivity, so it must be one.
			WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(context);
			view.setLayoutParams(layoutParams);
			view.bind((BaseActivity) context, result);
			layout.addView(view);
		}
	}
}
