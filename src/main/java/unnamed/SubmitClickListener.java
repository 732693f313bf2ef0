/*
 * Handles the submit button on the evaluation page. It hides the soft keyboard and refuses with a
 * toast while picture uploads are unfinished. Otherwise it joins the uploaded picture ids and runs
 * a SubmitRunnable on a new thread, which reads this listener's fields.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3780845.view.WeShopEvaluationView;

// 提交评论按钮响应事件，核心细节在SubmitRunnable
public final class SubmitClickListener implements View.OnClickListener {

    final WeShopEvaluationView evaluationView;

    /**
     * Its isComment flag decides, in SubmitRunnable, between the comment API and the order-finish
     * request.
     */
    final ActionItem item;

    public SubmitClickListener(WeShopEvaluationView v, ActionItem i) {
        evaluationView = v;
        item = i;
    }

    @Override
    public final void onClick(View v) {

        WeShopEvaluationView.getInputManager(evaluationView).hideSoftInputFromWindow(
                WeShopEvaluationView.getInputEdit(evaluationView).getWindowToken(), 0);

        if (!WeShopEvaluationView.isUploadFinished(evaluationView)) {

            Toast.makeText(WeShopEvaluationView.getActivity(evaluationView), R.string.evaluation_uploading,
                    Toast.LENGTH_SHORT).show();

        } else {

            String picIds = "";
            // Each upload result adds the id of its first picture plus a comma. Ids 7 and 9 give
            // "7,9,", and no uploads leave the string empty.
            for (int i = 0; i < WeShopEvaluationView.getUploadedPics(evaluationView).size(); i++) {
                picIds += ((UploadedPic) ((UploadResult) WeShopEvaluationView.getUploadedPics(evaluationView)
                        .get(i)).pics.get(0)).id + ",";
            }

            new Thread(new SubmitRunnable(this, picIds)).start();
        }
    }
}
