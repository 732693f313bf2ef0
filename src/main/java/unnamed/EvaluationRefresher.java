/*
 * Reloads the evaluation page when a refresh is asked for. It reuses the load parameter the page
 * already holds rather than building a new one.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopEvaluationView;

// 刷新回调函数，重新加载评价页面数据
public final class EvaluationRefresher implements RefreshCallback {

    private WeShopEvaluationView evaluationView;

    /**
     * 构造函数，无多余操作
     * 
     * @param v 评价详情页面View
     */
    public EvaluationRefresher(WeShopEvaluationView v) {
        evaluationView = v;
    }

    @Override
    public final void refresh() {
        WeShopEvaluationView.loadData(evaluationView, WeShopEvaluationView.getLoadParam(evaluationView));
    }
}
