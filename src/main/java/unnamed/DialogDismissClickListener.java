/*
 * Click listener whose only effect is to dismiss the dialog that was passed to its constructor.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3780845.MyCouponActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
	private Dialog dialog;

	public DialogDismissClickListener(MyCouponActivity mycouponActivity,
			Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
