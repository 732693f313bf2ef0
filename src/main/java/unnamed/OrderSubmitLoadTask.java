/*
 * Requests the order confirmation data for the action parameter and shows it either in a new
 * screen or in a WeShopOrderSubmitView. Unlike most of its sibling tasks, it builds the request
 * URL itself and calls HttpClient directly, wrapping the response in an OrderSubmitResult. The
 * loading dialog is shown by the constructor and dismissed after onPostExecute has routed the
 * result by mode.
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
import cn.zhui.client3780845.view.WeShopOrderSubmitView;

public final class OrderSubmitLoadTask extends AsyncTask {
	private OrderSubmitResult orderSubmit = null;
	private LoadingDialog progressDialog;
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;

	public OrderSubmitLoadTask(final Context context, final ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(this.context);
		progressDialog.show();
	}

	/**
	 * Runs on the background thread. Any exception is printed and leaves orderSubmit null, which
	 * later shows the generic failure string.
	 */
	private OrderSubmitResult loadOrderSubmit() {
		try {
			Context appContext = context;
			// actionParam is used as a ready-made query string. It is joined right after the
			// question mark and directly before the common params, and no separator is added, so
			// any & between them must come from the strings themselves.
			String url = actionItem.actionParam;
			StringBuilder sb = new StringBuilder();
			sb.append(AppConfig.getServerUrl(appContext, ""));
			sb.append("/weshop/order/WsOrderConfirm." + AppConfig.pageExtension + "?");
			sb.append(url);
			sb.append(AppConfig.getCommonParams(appContext));
			url = sb.toString();
			// The arguments 0, true and false match those used by the cart count request.
			orderSubmit = new OrderSubmitResult(HttpClient.request(appContext, url, 0, true, false));
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return orderSubmit;
	}

	@Override
	protected final Object doInBackground(final Object[] params) {
		return loadOrderSubmit();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final OrderSubmitResult orderSubmitResult = (OrderSubmitResult)result;
		if (orderSubmitResult != null) {
			if (orderSubmitResult.status.success) {
				// Mode 0 starts the screen, mode 1 starts it for a result with request code 60234,
				// and a negative mode renders inline.
				if (this.mode >= 0) {
					this.intent = new Intent(context, BaseActivity.class);
					// The result goes under the WsOrderInfo key, next to the action item and its
					// id fields.
					this.intent.putExtra("WsOrderInfo", orderSubmit);
					this.intent.putExtra("ActionItem", actionItem);
					this.intent.putExtra("ZID", actionItem.zid);
					this.intent.putExtra("ActionID", actionItem.actionId);
					this.intent.putExtra("SourceID", actionItem.sourceId);
					this.intent.putExtra("ActionParam", actionItem.actionParam);
					this.intent.putExtra("InnerItem", innerItem);
					// Without keepInHistory, the opened screen is not kept on the back stack.
					if (!actionItem.keepInHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else {
					// Negative mode binds the result into a view in the caller's layout, and
					// context must be a BaseActivity for bind.
					WeShopOrderSubmitView orderSubmitView = new WeShopOrderSubmitView(context);
					orderSubmitView.setLayoutParams(layoutParams);
					orderSubmitView.bind((BaseActivity) context, orderSubmit);
					this.layout.addView(orderSubmitView);
				}
			} else {
				// An unsuccessful status shows the server's message; a null result falls to the
				// generic load-failure string below.
				ActionLauncher.postToMainThread((Activity) context, orderSubmitResult.status.message, orderSubmitResult.status);
			}
		} else {
			ActionLauncher.postToMainThread((Activity) context, context.getString(R.string.api_load_fail), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(orderSubmitResult);
	}
}
