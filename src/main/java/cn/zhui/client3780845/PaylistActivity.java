package cn.zhui.client3780845;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.PayInfo;
import unnamed.PayOrder;
import unnamed.PayResultDialogListener;
import unnamed.PayResultHandler;
import unnamed.PayTask;

/**
 * The payment list (type 15): the ways the action can be paid (1 Alipay, 2 UnionPay); choosing
 * one fetches the payment order and hands it to that payment service. Paid, it returns the
 * payment's result code (payInfo.uiControl).
 */
public class PaylistActivity extends Activity {

	public PayInfo payInfo;
	/**
	 * Created with the activity, on the main thread.
	 */
	private final PayResultHandler handler = new PayResultHandler(this);
	private PayOrder payOrder;
	private Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionItem item = (ActionItem) getIntent().getExtras().getSerializable("ActionItem");
		// The payment's result code starts as RESULT_OK.
		payInfo = new PayInfo(item, RESULT_OK);
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(item.title.length() > 0 ? item.title : getString(R.string.PayChoose));
		list.addView(title);
		// An empty payTypes offers both ways. For example, "2" shows only UnionPay.
		String types = item.payTypes.length() > 0 ? item.payTypes : "1,2";
		for (String type : types.split(",")) {
			// trim accepts lists such as "1, 2". A part that is not a number throws here. Any
			// number other than 1 gets UnionPay's text and id.
			final int payType = Integer.parseInt(type.trim());
			Button button = new Button(this);
			button.setText(payType == 1 ? R.string.PayAlipay : R.string.PayUnionPay);
			button.setId(payType == 1 ? R.id.pay_alipay : R.id.pay_unionpay);
			button.setOnClickListener(v -> {
				// Any earlier progress dialog is dismissed first, so a repeated tap does not leave
				// one showing.
				dismissProgress();
				progressDialog = ApiClient.showProgress(this, null, getString(R.string.LoadingMessage), false);
				new PayTask(this, payInfo, this, payType).execute();
			});
			list.addView(button);
		}
		setContentView(list);
	}

	/** The UnionPay plugin's answer. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only answers carrying "pay_result" are handled; other results are ignored.
		String result = data == null ? null : data.getStringExtra("pay_result");
		if (result == null)
			return;
		AlertDialog.Builder dialog = new AlertDialog.Builder(this).setTitle(R.string.AppTip);
		// The comparison ignores case. "success" and "cancel" are the only special answers, and
		// anything else counts as a failure.
		if (result.equalsIgnoreCase("success"))
			dialog.setMessage(R.string.PaySuccess).setPositiveButton(R.string.Ok, new PayResultDialogListener(this));
		else
			dialog.setMessage(result.equalsIgnoreCase("cancel") ? R.string.PayCancelled : R.string.PayFailure).setPositiveButton(R.string.Ok, null);
		dialog.show();
	}

	public void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	public static PayResultHandler getHandler(PaylistActivity a) {
		return a.handler;
	}

	public static PayOrder getPayOrder(PaylistActivity a) {
		return a.payOrder;
	}

	public static void setPayOrder(PaylistActivity a, PayOrder order) {
		a.payOrder = order;
	}

	public static void setProgressDialog(PaylistActivity a, Dialog dialog) {
		a.progressDialog = dialog;
	}
}
