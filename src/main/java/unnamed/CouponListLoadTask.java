/*
 * Loads the coupon list for the action parameter and shows it either in a new BaseActivity or
 * inline inside the given layout. The constructor shows the loading dialog, and onPostExecute
 * dismisses it after the result is handled. mode picks the route: 0 starts the activity, 1 starts
 * it for a result with request code 60234, and a negative value builds an MListView inside layout
 * using layoutParams.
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
import cn.zhui.client3780845.view.MListView;

public final class CouponListLoadTask extends AsyncTask {
	private CouponListResult couponList;
	private Intent intent;
	private Context context;
	private ActionItem actionItem;
	/**
	 * 0 launches an activity, 1 launches it for a result, and a negative value renders inline.
	 */
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;

	public CouponListLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(this.context);
		this.progressDialog.show();
	}

	private CouponListResult loadCouponList() {
		try {
			// Fetches the list for actionParam with the arguments 1 and 20; a failure prints the
			// exception and leaves couponList null.
			couponList = ApiClient.getCouponList(context, actionItem.actionParam, 1, 20);
		} catch (final Exception e) {
			e.printStackTrace();
			this.progressDialog.dismiss();
		}
		return couponList;
	}

	@Override
	protected final Object doInBackground(final Object[] params) {
		return loadCouponList();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final CouponListResult couponListResult = (CouponListResult)result;
		// The checks read the couponList field, which the background load filled in and which is
		// the same object as result.
		if (couponList != null) {
			if (couponList.status.success) {
				if (this.mode >= 0) {
					// The list travels under the useCouponList key, next to the action item and
					// its id fields.
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("useCouponList", couponList);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepInHistory, the opened screen is not kept on the back stack once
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
					// Negative mode builds the list into the caller's layout instead of a new
					// screen, and context must be a BaseActivity for bind.
					MListView listLayout = new MListView(context);
					listLayout.setLayoutParams(layoutParams);
					listLayout.bind((BaseActivity) context, actionItem, couponList);
					layout.addView(listLayout);
				}
			} else {
				// A server-side failure shows the status message, while a null result shows the
				// generic load-failure string.
				ActionLauncher.postToMainThread((Activity)context, couponList.status.message, couponList.status);
			}
		} else {
			ActionLauncher.postToMainThread((Activity)context, context.getString(R.string.api_load_fail), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(couponListResult);
	}
}
