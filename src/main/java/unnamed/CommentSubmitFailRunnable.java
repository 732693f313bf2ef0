/*
 * Posted to the evaluation page's UI handler after a rejected comment post. It shows the server's
 * status message through the page that started the submit.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopEvaluationView;

final class CommentSubmitFailRunnable implements Runnable {

    private SubmitRunnable task;

    private CommentPostResult result;

    CommentSubmitFailRunnable(SubmitRunnable task, CommentPostResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(task.listener.evaluationView,
                WeShopEvaluationView.getActivity(task.listener.evaluationView), result.status.message);
    }
}
