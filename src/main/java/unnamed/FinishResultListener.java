/*
 * Sets result code 1 on the finish view's activity when the back key code arrives, and ignores
 * every other key code.
 */
package unnamed;

import android.view.KeyEvent;

import cn.zhui.client3780845.view.WeShopFinishView;

public final class FinishResultListener implements KeyActionListener {

    private WeShopFinishView view;

    public FinishResultListener(final WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onKey(final int keyCode) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            WeShopFinishView.getActivity(view).setResult(1);
        }
    }

}
