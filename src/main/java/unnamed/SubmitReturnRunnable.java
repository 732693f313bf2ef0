/*
 * Posted after a successful comment post. It shows the submitted toast, sets result code 222 (not
 * the 60235 used for order finishing) and closes the evaluation activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.view.WeShopEvaluationView;

final class SubmitReturnRunnable implements Runnable {

    private SubmitRunnable task;

    SubmitReturnRunnable(SubmitRunnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(task.listener.evaluationView),
                R.string.evaluation_submitted, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(task.listener.evaluationView).setResult(222);
        WeShopEvaluationView.getActivity(task.listener.evaluationView).finish();
    }
}
