package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeShopEvaluationView;

// 关闭对话框的处理事件
public final class EvaluationDismissListener implements DialogInterface.OnClickListener {

    /**
     * 构造函数
     * 
     * @param v 评价页面View
     */
    public EvaluationDismissListener(WeShopEvaluationView v) {}

    /**
     * 响应当前的事件
     * 
     * @param d 当前需要Dismiss的对话框
     * @param i 被选中项的索引
     */
    @Override
    public final void onClick(DialogInterface d, int i) {
        // Dismisses whatever the clicked index is; the view passed to the constructor is not kept.
        d.dismiss();
    }

}
