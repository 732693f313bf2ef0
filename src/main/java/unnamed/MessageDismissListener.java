/*
 * Dialog button listener for the history screen that only dismisses the dialog; the history view
 * argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

public final class MessageDismissListener implements DialogInterface.OnClickListener {

	public MessageDismissListener(WeShopMessageHistroyListView historyView) {
		super();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
