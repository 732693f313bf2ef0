/*
 * Dialog button handler for the my-order screen that only closes its dialog; the order view passed
 * in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeShopMyOrderView;

public final class MyOrderDismissDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    public MyOrderDismissDialogListener(WeShopMyOrderView weshopmyorderview)
    {
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
