/*
 * Fetches one order's details for the action parameter in the background and shows them either in
 * a new BaseActivity or as a WeShopOrderDetailPage inside the given layout. The constructor shows
 * the loading dialog, and onPostExecute dismisses it after routing. Mode 0 starts the screen, 1
 * starts it for a result with request code 60234, and a negative mode renders inline.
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
import cn.zhui.client3780845.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask extends AsyncTask {
	private OrderDetail orderDetail = null;
	private LoadingDialog progressDialog;
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;

	public OrderDetailLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(this.context);
		this.progressDialog.show();
	}

	private OrderDetail loadOrderDetail() {
		try {
			// Exceptions print and leave orderDetail null, which onPostExecute turns into the
			// generic load-failure message.
			orderDetail = ApiClient.getOrderDetail(context, actionItem.actionParam);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return orderDetail;
	}

	@Override
	protected final Object doInBackground(final Object[] params) {
		return loadOrderDetail();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final OrderDetail orderDetailResult = (OrderDetail)result;
		if (orderDetailResult != null) {
			if (orderDetailResult.status.success) {
				if (this.mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					// The details go under the OrderDetailInfo key, with the action item and its
					// id fields copied alongside.
					intent.putExtra("OrderDetailInfo", orderDetail);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepInHistory, the opened screen is not kept on the back stack once
					// left.
					if (!actionItem.keepInHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else {
					// Negative mode adds the detail page to the caller's layout using
					// layoutParams, and context must be a BaseActivity for bind.
					WeShopOrderDetailPage orderDetailLayout = new WeShopOrderDetailPage(context);
					orderDetailLayout.setLayoutParams(layoutParams);
					orderDetailLayout.bind((BaseActivity) context, orderDetail);
					layout.addView(orderDetailLayout);
				}
			} else {
				// An unsuccessful status shows the server's message, and this cast needs a
				// BaseActivity context.
				ActionLauncher.postToMainThread((BaseActivity) context, orderDetailResult.status.message, orderDetailResult.status);
			}
		} else {
			ActionLauncher.postToMainThread((Activity) context, context.getString(R.string.api_load_fail), null);
		}

		// Dismissal comes after every branch, including both error messages.
		progressDialog.dismiss();
		super.onPostExecute(orderDetailResult);
	}
}
