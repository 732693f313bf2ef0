/*
 * Handles payment result messages sent to the payment list screen's handler. Only message code 1
 * is acted on. For that code, it dismisses the progress, pulls the resultStatus value out of the
 * result string, and verifies the result against the order's verify key. A verify result of 1
 * shows a system error dialog. Status {9000} finishes the screen with the uiControl result. Any
 * other status shows the matching alpay_error_ string resource.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3780845.PaylistActivity;
import cn.zhui.client3780845.R;

/**
 * 支付处理返回信息
 */
public final class PayResultHandler extends Handler {

	private PaylistActivity activity;

	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			String result = (String) msg.obj;
			switch (msg.what) {
			case 1:
				activity.dismissProgress();
				try {
					String resultStatus = "resultStatus=";
					int pos1 = result.indexOf(resultStatus);
					pos1 += resultStatus.length();
					// Example: for a result containing resultStatus={1234}; the substring runs
					// from just after the equals sign through the closing brace, giving {1234}.
					resultStatus = result.substring(pos1,
							result.indexOf("}", pos1) + 1);
					AlipayResult payResult = new AlipayResult(
							result);
					if (payResult.verify(PaylistActivity.getPayOrder(activity).verifyKey) == 1) {
						ApiClient
								.showDialog(
										activity,
										activity.getString(R.string.AppTip),
										activity.getResources().getString(
												R.string.AlipayPayErrorOfSys),
										android.R.drawable.ic_dialog_alert);
					} else if (resultStatus.equals("{9000}")) {
						activity.setResult(activity.payInfo.uiControl);
						activity.finish();
					} else {
						// The braces are stripped to build the resource name, so {1234} looks up
						// alpay_error_1234 among this package's strings.
						int resStr = activity
								.getResources()
								.getIdentifier(
										"alpay_error_"
												+ resultStatus.substring(1,
														resultStatus.length() - 1), "string", activity.getPackageName());
						String errorNote = activity.getString(resStr);
						ApiClient.showDialog(activity,
								activity.getString(R.string.AppTip), errorNote,
								R.drawable.icon_notice);
					}
				} catch (Exception e) {
					// Any parse or lookup failure, such as a missing string resource, shows the
					// raw result string instead.
					e.printStackTrace();
					ApiClient.showDialog(activity, activity.getString(R.string.AppTip),
							result,
							R.drawable.icon_notice);
				}
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
