/*
 * Posted after a successful order-finish request. It shows the submitted toast, sets result code
 * 60235 on the evaluation activity and closes it.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.view.WeShopEvaluationView;

final class SubmitDoneRunnable implements Runnable {

    private SubmitRunnable task;

    SubmitDoneRunnable(SubmitRunnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(task.listener.evaluationView),
                R.string.evaluation_submitted, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(task.listener.evaluationView).setResult(60235);
        WeShopEvaluationView.getActivity(task.listener.evaluationView).finish();
    }
}
