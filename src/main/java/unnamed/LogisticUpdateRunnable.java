/*
 * Shows the server's status message from the parse task's failed result through the logistics
 * view, using that view's activity.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopLogisticView;

final class LogisticUpdateRunnable implements Runnable {

    private LogisticParseTask task;

    LogisticUpdateRunnable(final LogisticParseTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopLogisticView.showMessage(task.owner.parent.view, WeShopLogisticView.getActivity(task.owner.parent.view),
                task.data.status.message);
    }

}
