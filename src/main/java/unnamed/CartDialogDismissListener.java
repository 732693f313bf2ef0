/*
 * Dialog button handler that only dismisses the dialog it belongs to. The cart view passed to the
 * constructor is neither stored nor used.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeShopCartView;

public final class CartDialogDismissListener implements DialogInterface.OnClickListener { 
    public CartDialogDismissListener(WeShopCartView weShopCartView) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    } 

}
