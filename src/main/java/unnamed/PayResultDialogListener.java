/*
 * Button handler for a payment result dialog. It closes the dialog, returns the pay info's
 * uiControl as the result code, and finishes the payment list screen.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.PaylistActivity;

public final class PayResultDialogListener implements
		DialogInterface.OnClickListener {
	private PaylistActivity activity;

	public PayResultDialogListener(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.payInfo.uiControl);
		activity.finish();

	}
}
