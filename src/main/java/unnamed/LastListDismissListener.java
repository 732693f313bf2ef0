/*
 * Dialog button listener that only dismisses the dialog; the list view passed in is not used.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeShopMessageLastListView;

public final class LastListDismissListener implements DialogInterface.OnClickListener {

	public LastListDismissListener(WeShopMessageLastListView listView) {
		super();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
