package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeShopCommentListView;

/**
 * Dialog button handler that only dismisses the dialog; the view argument is not kept.
 */
public final class DismissDialogClickListener2 implements DialogInterface.OnClickListener {
	public DismissDialogClickListener2( WeShopCommentListView view) {
		
	}

	@Override
    public final void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
