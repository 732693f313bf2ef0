package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Pays an order with Alipay off the main thread and hands Alipay's result string to handler as a
 * message of the given what.
 */
public class AlipayPayer {

	/** Starts paying; true when the payment was started. */
	public boolean pay(final String orderInfo, final Handler handler, final int what, final Activity activity) {
		// Nothing starts for an empty order, and the caller learns this from the false return.
		if (orderInfo == null || orderInfo.length() == 0)
			return false;
		// PayTask.pay blocks, so it runs here off the main thread; the result string reaches the
		// handler as msg.obj.
		new Thread() {
			public void run() {
				String result = new com.alipay.sdk.app.PayTask(activity).pay(orderInfo, true);
				handler.sendMessage(handler.obtainMessage(what, result));
			}
		}.start();
		return true;
	}
}
