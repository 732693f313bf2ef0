/*
 * Dialog button listener that closes the dialog for any button; the view passed to its constructor
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeShopLogisticView;

public final class LogisticDismissDialogListener implements DialogInterface.OnClickListener {

    public LogisticDismissDialogListener(final WeShopLogisticView view) {

    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

}
