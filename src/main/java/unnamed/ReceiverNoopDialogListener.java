/*
 * Dialog click listener whose onClick does nothing. The address-add view passed to the constructor
 * is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeShopReceiverAddressAddView;

public final class ReceiverNoopDialogListener
        implements DialogInterface.OnClickListener {
    public ReceiverNoopDialogListener(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView) {
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
