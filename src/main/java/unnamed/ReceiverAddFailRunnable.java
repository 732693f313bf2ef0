/*
 * Shows the failure message of an add-receiver request in the address-add view's dialog.
 * ReceiverSaveTask posts it to the UI handler when the parsed save result's actionResult is not
 * successful, and run reaches the view through the task's listener.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopReceiverAddressAddView;

final class ReceiverAddFailRunnable
        implements Runnable {
    private ReceiverSaveTask task;
    private ReceiverSaveResult result;

    ReceiverAddFailRunnable(ReceiverSaveTask paramReceiverSaveTask, ReceiverSaveResult paramReceiverSaveResult) {
        this.task = paramReceiverSaveTask;
        this.result = paramReceiverSaveResult;
    }

    public final void run() {
        WeShopReceiverAddressAddView.showMessageDialog(this.task.listener.addressView, WeShopReceiverAddressAddView.getActivity(this.task.listener.addressView),
                this.result.actionResult.message);
    }
}
