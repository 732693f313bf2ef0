/*
 * Handles the redeem dialog's confirm button. When the text field holds a non-empty code, it asks
 * the activity to draw that coupon. The dialog closes whether or not a code was entered.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3780845.MyCouponActivity;

public final class CouponRedeemClickListener implements View.OnClickListener {
	private EditText codeInput;
	private Dialog dialog;
	private MyCouponActivity activity;

	public CouponRedeemClickListener(MyCouponActivity mycouponActivity,
			EditText editText, Dialog dialog) {
		activity = mycouponActivity;
		this.codeInput = editText;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (codeInput.getText().length() > 0 && !codeInput.getText().equals("")) {
			MyCouponActivity.requestDrawCoupon(activity, codeInput.getText()
					.toString());
		}
		dialog.dismiss();
	}

}
