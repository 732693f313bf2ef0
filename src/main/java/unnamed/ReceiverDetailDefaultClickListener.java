/*
 * Starts the set-as-default request for the receiver shown in the address detail view. A click
 * shows the loading dialog, then runs ReceiverDetailDefaultTask on a new thread, which dismisses
 * that dialog when it ends.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopReceiverAddressDetailView;

public final class ReceiverDetailDefaultClickListener
        implements View.OnClickListener {
    final WeShopReceiverAddressDetailView view;

    public ReceiverDetailDefaultClickListener(WeShopReceiverAddressDetailView paramWeShopReceiverAddressDetailView) {
        this.view = paramWeShopReceiverAddressDetailView;
    }

    public final void onClick(View paramView) {
        WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
        new Thread(new ReceiverDetailDefaultTask(this)).start();
    }
}
