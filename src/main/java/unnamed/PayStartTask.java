/*
 * Starts the payment screen for a trade. It parses the TID and toUID values out of actionParam,
 * then launches WeShopPayActivity for a result with request code 60234, passing the pay types and
 * result code 60235 as extras. The constructor shows the loading dialog and onPostExecute
 * dismisses it; the task returns no data.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.WeShopPayActivity;

public final class PayStartTask extends AsyncTask {
	private LoadingDialog progressDialog;
	private Context context;
	private ActionItem actionItem;

	public PayStartTask(Context context, ActionItem actionItem) {
		this.context = context;
		this.actionItem = actionItem;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(final Object[] params) {
		// parse param
		long tid = 0;
		long toUid = 0;
		// The pairs containing "TID" and "toUID" give the two ids.
		String[] paramArr = actionItem.actionParam.split("&");
		for (int i = 0; i < paramArr.length; i++) {
			if (paramArr[i].indexOf("TID") >= 0) {
				// The text after the first = in the pair must parse as a long, or the parse
				// throws.
				tid = Long.parseLong(paramArr[i].split("=")[1]);
			} else if (paramArr[i].indexOf("toUID") >= 0) {
				toUid = Long.parseLong(paramArr[i].split("=")[1]);
			}
		}

		Intent intent = new Intent(context, WeShopPayActivity.class);
		intent.putExtra("TID", tid);
		intent.putExtra("toUID", toUid);
		intent.putExtra("PayTypeList", actionItem.payTypes);
		intent.putExtra("ResultCode", 60235);
		((BaseActivity)context).startActivityForResult(intent, 60234);
		return null;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		progressDialog.dismiss();
		super.onPostExecute((Void)result);
	}
}
