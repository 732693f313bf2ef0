/*
 * Dismisses the given dialog when the view is clicked; the submit view passed to the constructor
 * is not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3780845.view.WeShopOrderSubmitView;

public final class DialogCloseListener
        implements android.view.View.OnClickListener {
    private Dialog dialog;

    public DialogCloseListener(WeShopOrderSubmitView view, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
