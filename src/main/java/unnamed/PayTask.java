/*
 * Async task that fetches a payment order in the background, stores it in the payment list screen,
 * and then starts the payment for the chosen pay type. Pay type 1 hands the order info and the
 * screen's handler to the Alipay payer. Pay type 2 starts UnionPay and offers to install its
 * plugin when the start call returns non-zero. A failed fetch closes the progress and toasts a
 * payment failure.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3780845.PaylistActivity;
import cn.zhui.client3780845.R;

/**
 * 请求支付信息
 */
public final class PayTask extends AsyncTask {
	final PaylistActivity activity;
	private PayInfo payInfo;
	private Context context;
	private int payType;

	@Override
	protected final Object doInBackground(Object[] arguments) {
		return requestPayment();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The result is the Boolean returned by requestPayment, which is never null.
		Boolean isOK = (Boolean) result;
		// When the order fetch failed, the progress goes and the failure is told.
		if (isOK) {
			try {
				switch (payType) {
				case 1:
					AlipayPayer alipay = new AlipayPayer();
					// When the Alipay call reports that it started, the old progress dialog is
					// replaced by a new loading dialog. The result handler later dismisses that
					// dialog when message code 1 arrives.
					if (alipay.pay(PaylistActivity.getPayOrder(activity).orderInfo,
							PaylistActivity.getHandler(activity), 1, activity)) {
						activity.dismissProgress();
						PaylistActivity
								.setProgressDialog(
										activity,
										ApiClient
												.showProgress(activity,
														null,
														activity.getString(R.string.LoadingMessage),
														false));
					}
					break;
				case 2:
					activity.dismissProgress();
					int code = UnionPayHelper.startPay(activity, null, null,
							PaylistActivity.getPayOrder(activity).orderInfo, "00");
					// A non-zero code leads to the install prompt, whose two buttons get their own
					// listeners. A code of zero shows nothing more here.
					if (code != 0) {
						AlertDialog.Builder alert = new AlertDialog.Builder(
								activity);
						alert.setIcon(R.drawable.icon_question)
								.setTitle(R.string.AppTip)
								.setMessage(R.string.CanBeUnionPayButNoPlugin_Install)
								.setPositiveButton(R.string.Ok,
										new PluginInstallClickListener(this))
								.setNegativeButton(R.string.Cancel,
										new PluginCancelClickListener(this));
						alert.create().show();
					}
				}
			} catch (Exception ex) {
				// Any exception while starting a payment is reported only by the failure toast.
				Toast.makeText(activity, R.string.PayFailure,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			activity.dismissProgress();
			Toast.makeText(activity, R.string.PayFailure, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(isOK);
	}

	public PayTask(PaylistActivity paylistActivity, PayInfo info,
			Context context, int payType) {
		activity = paylistActivity;
		payInfo = info;
		this.context = context;
		this.payType = payType;
	}

	private Boolean requestPayment() {
		boolean result = true;
		try {
			PaylistActivity activity = this.activity;
			Context context = this.context;
			PayInfo payInfo = this.payInfo;
			int payType = this.payType;
			// The URL carries the action, source and ZID ids, then payInfo.extraParams appended as
			// is, then the pay type, uiControl and the common parameters.
			String apiUrl = AppConfig.getServerUrl(context, payInfo.server)
					+ "/pay/PayGet." + AppConfig.pageExtension + "?ActionID="
					+ payInfo.actionId + "&SourceID=" + payInfo.sourceId
					+ "&ZID=" + payInfo.zid + payInfo.extraParams + "&PayType="
					+ payType + "&UIControl=" + payInfo.uiControl
					+ AppConfig.getCommonParams(context);
			// A non-negative cacheTime is passed with caching turned on, and a negative one turns
			// caching off.
			PaylistActivity.setPayOrder(activity, new PayOrder(HttpClient.request(context, apiUrl,
					payInfo.cacheTime, payInfo.cacheTime >= 0, false)));
			// A failed status or any exception yields false, which onPostExecute turns into the
			// failure toast.
			if (!PaylistActivity.getPayOrder(this.activity).status.success)
				result = false;
		} catch (Exception ex) {
			ex.printStackTrace();
			result = false;
		}
		return result;
	}
}
