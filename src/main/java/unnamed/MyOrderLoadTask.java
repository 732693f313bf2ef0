/*
 * Loads the user's orders for one order type and shows them either as a new BaseActivity screen or
 * inline as a WeShopMyOrderView. The constructor picks a localized hint from the last character of
 * actionParam and shows the loading dialog. The background step fetches the orders, and
 * onPostExecute routes the result by mode before dismissing the dialog.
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
import cn.zhui.client3780845.view.WeShopMyOrderView;

public final class MyOrderLoadTask extends AsyncTask {
	private MyOrderResult myOrder = null;
	private LoadingDialog progressDialog;
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	/**
	 * Stays null when actionParam is null or empty; otherwise the order-type switch below sets it.
	 */
	private String hintStr = null;

	public MyOrderLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;

		// the last character of the action parameter selects the order type
		if (actionItem.actionParam != null && !actionItem.actionParam.equals("")) {
			// The last character must be a digit, or parseInt throws. For example, a param ending
			// in 4 selects the unshipped hint, and one ending in 0 falls to default and the
			// all-orders hint.
			int orderType = Integer.parseInt(actionItem.actionParam.substring(actionItem.actionParam.length() - 1));
			switch (orderType) {
			case 3:
				hintStr = this.context.getResources().getString(R.string.order_hint_unpaid);
				break;
			case 4:
				hintStr = this.context.getResources().getString(R.string.order_hint_unshipped);
				break;
			case 5:
				hintStr = this.context.getResources().getString(R.string.order_hint_shipped);
				break;
			case 6:
				hintStr = this.context.getResources().getString(R.string.order_hint_review);
				break;
			case 8:
				hintStr = this.context.getResources().getString(R.string.order_hint_refund);
				break;
			default:
				hintStr = this.context.getResources().getString(R.string.order_hint_all);
				break;
			}
		}
		// The dialog is shown only after the hint is chosen, so a parse failure above throws
		// before any dialog appears.
		this.progressDialog = LoadingDialog.create(this.context);
		this.progressDialog.show();
	}

	private MyOrderResult loadMyOrders() {
		try {
			// Arguments 20 and 1 are passed in this order; an exception is printed and leaves
			// myOrder null.
			myOrder = ApiClient.getMyOrders(context, actionItem.actionParam, 20, 1);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return myOrder;
	}

	@Override
	protected final Object doInBackground(final Object[] params) {
		return loadMyOrders();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final MyOrderResult myOrderResult = (MyOrderResult)result;
		if (myOrderResult != null) {
			if (myOrderResult.status.success) {
				// Mode 0 starts the screen, mode 1 starts it for a result with request code 60234,
				// and a negative mode renders inline.
				if (this.mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("Order", myOrder);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// The hint goes with the intent so the new screen gets the same text the
					// inline view would show.
					intent.putExtra("hintStr", hintStr);

					// Without keepInHistory, the opened screen is not kept on the back stack.
					if (!actionItem.keepInHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else {
					WeShopMyOrderView myOrderView = new WeShopMyOrderView(context);
					myOrderView.setLayoutParams(layoutParams);
					// The inline view also receives actionParam, the same value the hint was taken
					// from.
					myOrderView.bind((BaseActivity) context, myOrder, hintStr, actionItem.actionParam);
					layout.addView(myOrderView);
				}
			} else {
				// The error path reads the myOrder field, which is the same object as
				// myOrderResult, and context must be a BaseActivity here.
				ActionLauncher.postToMainThread((BaseActivity) context, myOrder.status.message, myOrder.status);
			}
		} else {
			ActionLauncher.postToMainThread((Activity)context, context.getString(R.string.api_load_fail), null);
		}
		// The dialog is dismissed after every branch, including both error messages.
		progressDialog.dismiss();
		super.onPostExecute(myOrderResult);
	}
}
