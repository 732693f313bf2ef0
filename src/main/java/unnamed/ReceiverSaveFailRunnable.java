package unnamed;

import cn.zhui.client3780845.view.WeShopReceiverAddressAddView;

/**
 * Shows the modify-receiver failure message, or the load-failed one of a save that threw, on the UI
 * thread.
 */
final class ReceiverSaveFailRunnable
        implements Runnable {
    private ReceiverSaveTask task;
    private ActionResult result;

    ReceiverSaveFailRunnable(ReceiverSaveTask paramReceiverSaveTask, ActionResult paramActionResult) {
        this.task = paramReceiverSaveTask;
        this.result = paramActionResult;
    }

    public final void run() {
        // result must not be null, since its message is always read. The dialog is shown against
        // the address view of the task's listener.
        WeShopReceiverAddressAddView.showMessageDialog(this.task.listener.addressView, WeShopReceiverAddressAddView.getActivity(this.task.listener.addressView),
                this.result.message);
    }
}
