/*
 * Dialog button handler for the order cart screen that only closes the dialog it belongs to; the
 * cart view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeShopOrderCartView;

public final class CancelDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    public CancelDialogListener(WeShopOrderCartView weshopordercartview)
    {
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
