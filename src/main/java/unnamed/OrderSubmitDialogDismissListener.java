/*
 * Dismisses the dialog whose button was clicked; the submit view given to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeShopOrderSubmitView;

public final class OrderSubmitDialogDismissListener implements android.content.DialogInterface.OnClickListener {
    public OrderSubmitDialogDismissListener(WeShopOrderSubmitView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
