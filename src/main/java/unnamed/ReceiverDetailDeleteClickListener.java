package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopReceiverAddressDetailView;

/**
 * Shows loading and runs the removal on a worker thread.
 */
public final class ReceiverDetailDeleteClickListener
        implements View.OnClickListener {
    final WeShopReceiverAddressDetailView view;

    public ReceiverDetailDeleteClickListener(WeShopReceiverAddressDetailView paramWeShopReceiverAddressDetailView) {
        this.view = paramWeShopReceiverAddressDetailView;
    }

    public final void onClick(View paramView) {
        WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
        new Thread(new ReceiverDetailDeleteTask(this)).start();
    }
}
