/*
 * Shows the message from a failed order-finish response on the evaluation page. It runs once
 * SubmitRunnable posts it to the page's UI handler.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopEvaluationView;

final class SubmitErrorRunnable implements Runnable {

    private SubmitRunnable task;

    private ActionResult result;

    SubmitErrorRunnable(SubmitRunnable task, ActionResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(task.listener.evaluationView,
                WeShopEvaluationView.getActivity(task.listener.evaluationView), result.message);
    }
}
