package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeShopCartView;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener { 
    /**
     * The cart view is accepted but not kept; the listener only closes the dialog.
     */
    public DialogDismissListener2(WeShopCartView weShopCartView) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    } 

}
