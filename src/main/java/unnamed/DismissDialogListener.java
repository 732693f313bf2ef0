/*
 * Dialog button handler that simply dismisses the dialog; the activity passed to the constructor
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.BaseActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
	public DismissDialogListener(BaseActivity activity) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
