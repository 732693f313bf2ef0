/*
 * After every text change on the evaluation page, updates the counter with how many characters are
 * left of 140. The number goes into the evaluation_word_count string in place of "#".
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3780845.view.WeShopEvaluationView;

// 用于监听当前评论页面，文字输入值的变化情况，并且将变化之后的结果显示在UI上
public final class WordCountWatcher implements TextWatcher {

    /**
     * 评价页面View
     */
    private WeShopEvaluationView evaluationView;

    /**
     * @param v 评价页面View
     */
    public WordCountWatcher(WeShopEvaluationView v) {
        evaluationView = v;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        // 最多可输入140个字
        int overflow = 140 - s.length();
        // With 100 characters typed the counter shows 40. Past 140 the number goes negative, for
        // example -5 at 145 characters.
        WeShopEvaluationView.getCountView(evaluationView).setText(
                WeShopEvaluationView.getActivity(evaluationView).getString(R.string.evaluation_word_count)
                        .replace("#", String.valueOf(overflow)));
    }
}
