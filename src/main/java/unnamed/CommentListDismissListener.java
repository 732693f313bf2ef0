/*
 * Dialog button handler that dismisses the dialog whose button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeShopCommentListView;

public final class CommentListDismissListener implements DialogInterface.OnClickListener {
	public CommentListDismissListener( WeShopCommentListView view) {
		
	}

	@Override
    public final void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
