/*
 * Shows the message of an exception caught during submit on the evaluation page. It is posted from
 * SubmitRunnable's catch block to the page's UI handler.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopEvaluationView;

final class SubmitExceptionRunnable implements Runnable {

    private SubmitRunnable task;

    private Exception error;

    SubmitExceptionRunnable(SubmitRunnable task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(task.listener.evaluationView,
                WeShopEvaluationView.getActivity(task.listener.evaluationView), error.getMessage());
    }
}
