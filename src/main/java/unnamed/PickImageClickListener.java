/*
 * Opens the picture picker for the evaluation page when the page has at least one cover entry.
 * Otherwise it posts a ShowPickerRunnable, which shows a no-album message. The picker is launched
 * for a result with request code 60234, which EvaluationActivityResultHandler handles.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopEvaluationView;

import java.io.Serializable;

// 点击按钮，打开图片选择页面
public final class PickImageClickListener implements View.OnClickListener {

    /**
     * 评论页面，需要在评论页面完成相关操作
     */
    final WeShopEvaluationView evaluationView;

    /**
     * 构造函数，需要指定评论页面的View
     * 
     * @param v 评论页面View
     */
    public PickImageClickListener(WeShopEvaluationView v) {
        evaluationView = v;
    }

    @Override
    public final void onClick(View v) {

        if (WeShopEvaluationView.getCoverList(evaluationView).size() > 0) {

            Intent intent = new Intent(WeShopEvaluationView.getActivity(evaluationView), BaseActivity.class);
            ActionItem item = new ActionItem();
            item.actionType = 200007;

            // Only the first cover entry is sent. The current selection goes along under
            // SelectedPics, the same key the result handler reads back.
            intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(evaluationView).get(0));
            intent.putExtra("ActionItem", item);
            intent.putParcelableArrayListExtra("SelectedPics",
                    WeShopEvaluationView.getSelectedPics(evaluationView));
            WeShopEvaluationView.getActivity(evaluationView).startActivityForResult(intent, 60234);

        } else {
            WeShopEvaluationView.getUiHandler(evaluationView).post(new ShowPickerRunnable(this));
        }
    }
}
