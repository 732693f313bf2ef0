/*
 * When its action fires, this sets result code 1 on the activity that the given finish view
 * returns.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopFinishView;

public final class FinishOnClickListener implements ActionListener {

    private WeShopFinishView view;

    public FinishOnClickListener(final WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onAction() {
        WeShopFinishView.getActivity(view).setResult(1);
    }

}
