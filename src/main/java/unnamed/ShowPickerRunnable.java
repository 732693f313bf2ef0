/*
 * Posted by PickImageClickListener when the page has no cover entries. It shows the
 * evaluation_no_album string through the page's showMessage.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopEvaluationView;

final class ShowPickerRunnable implements Runnable {

    private PickImageClickListener listener;

    ShowPickerRunnable(PickImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(listener.evaluationView,
                WeShopEvaluationView.getActivity(listener.evaluationView), WeShopEvaluationView
                        .getActivity(listener.evaluationView).getString(R.string.evaluation_no_album));
    }
}
