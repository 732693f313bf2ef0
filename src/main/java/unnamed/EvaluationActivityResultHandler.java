/*
 * Handles the result of the picture picker opened with request code 60234. It stores the returned
 * selection on the evaluation page. Then it either shows the picture grid with a new adapter and
 * starts uploads for unfinished entries, or falls back to the single add-picture view. The page's
 * selected list, adapter, grid and input layout are shared state, read and written through the
 * page's static accessors. The adapter is therefore set before the upload loop reads it back.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationActivityResultHandler implements ActivityResultListener {

    /**
     * 评论页面View，用于处理评论页面的事件
     */
    private WeShopEvaluationView evaluationView;

    /**
     * @param v 评论页面View
     */
    public EvaluationActivityResultHandler(WeShopEvaluationView v) {
        evaluationView = v;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result code leaves the page untouched.
        if (requestCode == 60234 && resultCode == 50000) {

            ArrayList pics = data.getParcelableArrayListExtra("SelectedPics");
            // A null extra keeps the previous selection, so the size check below runs on the old
            // list.
            if (pics != null) {
                WeShopEvaluationView.setSelectedPics(evaluationView, pics);
            }

            // Above one entry the grid replaces the add view; with one entry or none, only the add
            // view stays visible.
            if (WeShopEvaluationView.getSelectedPics(evaluationView).size() > 1) {

                WeShopEvaluationView.getAddPicView(evaluationView).setVisibility(View.GONE);
                WeShopEvaluationView.getPicGrid(evaluationView).setVisibility(View.VISIBLE);
                WeShopEvaluationView.setPicAdapter(evaluationView, new EvaluationAdapter(evaluationView,
                        WeShopEvaluationView.getSelectedPics(evaluationView)));
                WeShopEvaluationView.getPicGrid(evaluationView).setAdapter(
                        WeShopEvaluationView.getPicAdapter(evaluationView));

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopEvaluationView
                        .getInputLayout(evaluationView).getLayoutParams();
                // Anchors the text input below the picture grid, so the input sits under the grid
                // once the grid is visible.
                layoutParams.addRule(RelativeLayout.BELOW, R.id.evaluatePicList);
                WeShopEvaluationView.getInputLayout(evaluationView).setLayoutParams(layoutParams);
                // Entries below 100% progress are uploaded on the shared pool, so they run in
                // parallel.
                for (int i = 0; i < WeShopEvaluationView.getPicAdapter(evaluationView).getCount() - 1; i++) {

                    // The loop bound leaves out the last adapter entry. With 4 entries, indices 0
                    // to 2 are checked, and any entry already at 100 gets no new upload task.
                    if (WeShopEvaluationView.getPicAdapter(evaluationView).getEntry(i).progress != 100) {

                        PicUploadTask task = new PicUploadTask(evaluationView, i);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        } else {
                            task.execute(new Void[0]);
                        }

                    }
                }
            } else {
                WeShopEvaluationView.getAddPicView(evaluationView).setVisibility(View.VISIBLE);
                WeShopEvaluationView.getPicGrid(evaluationView).setVisibility(View.GONE);
            }
        }
    }
}
