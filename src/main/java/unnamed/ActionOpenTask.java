/*
 * Loads the user info on a background thread behind a loading dialog, then acts on the result on
 * the UI thread. The constructor shows the dialog and doInBackground calls loadUserInfo.
 * onPostExecute then opens BaseActivity with the user info and action extras, or binds a
 * WeShopUserInfoView into the given container, or posts an error message through ActionLauncher.
 * The dialog is dismissed on each of these paths.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.WeShopUserInfoView;

public final class ActionOpenTask extends AsyncTask {
	private Context context;
	private ActionItem action;
	private Intent intent;
	private RelativeLayout.LayoutParams layoutParams;
	private InnerItem innerItem;
	private String plusParams;
	private int mode;
	private UserInfo userInfo;
	private LayoutRelative container;
	private LoadingDialog progressDialog;

	/**
	 * The loading dialog is shown here, at construction, and is only dismissed at the end of
	 * onPostExecute.
	 */
	public ActionOpenTask(Context context, ActionItem actionItem, String str, int mode, InnerItem innerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = layoutRelative;
		this.layoutParams = layoutParams;
		this.plusParams = str;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	/**
	 * Any exception from ApiClient is printed and swallowed, which leaves userInfo as it was (null
	 * on the first run). onPostExecute treats that null as a load failure.
	 */
	private UserInfo loadUserInfo() {
		try {
			this.userInfo = ApiClient.getUserInfo(this.context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.userInfo;
	}

	protected final Object doInBackground(Object[] objArr) {
		return loadUserInfo();
	}

	protected final void onPostExecute(Object obj) {
		UserInfo userInfo = (UserInfo) obj;
		// A null result shows the generic load_failed string, while a result whose status is not
		// successful shows the server's own message and status.
		if (userInfo != null) {
			if (userInfo.status.success) {
				// mode 0 starts the activity, 1 starts it for a result, below 0 shows the user info inline
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("UserInfo", this.userInfo);
					this.intent.putExtra("PlusParams", this.plusParams);
					this.intent.putExtra("ActionItem", this.action);
					this.intent.putExtra("ZID", this.action.zid);
					this.intent.putExtra("ActionID", this.action.actionId);
					this.intent.putExtra("SourceID", this.action.sourceId);
					this.intent.putExtra("ActionParam", this.action.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Actions not kept in history open with FLAG_ACTIVITY_NO_HISTORY, so the new
					// screen is dropped once the user leaves it.
					if (!this.action.keepInHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.mode == 1) {
						((Activity) this.context).startActivityForResult(this.intent, 60234);
					}
				} else {
					WeShopUserInfoView weShopUserInfoView = new WeShopUserInfoView(this.context);
					weShopUserInfoView.setLayoutParams(this.layoutParams);
					// The cast requires the context to be a BaseActivity in inline mode.
					weShopUserInfoView.bindUserInfo((BaseActivity) this.context, this.userInfo, this.plusParams);
					this.container.addView(weShopUserInfoView);
				}
			} else {
				ActionLauncher.postToMainThread((Activity) this.context, userInfo.status.message, userInfo.status);
			}
		} else {
			ActionLauncher.postToMainThread((Activity) this.context, this.context.getString(R.string.load_failed), null);
		}
		// Dismissed after every branch so the dialog is always closed once the result is handled.
		this.progressDialog.dismiss();
		super.onPostExecute(userInfo);
	}
}
