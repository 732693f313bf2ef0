/*
 * Dismisses whichever dialog reports the button click; the page passed in is not kept, so one
 * instance can serve any dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeShopOrderDetailPage;

public final class OrderDetailDismissListener implements android.content.DialogInterface.OnClickListener {
    public OrderDetailDismissListener(WeShopOrderDetailPage page) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
