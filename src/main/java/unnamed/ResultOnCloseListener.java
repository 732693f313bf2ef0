/*
 * On the back key code, sets result code 60235 on the message history view's activity, and ignores
 * every other key code.
 */
package unnamed;

import android.view.KeyEvent;

import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

public final class ResultOnCloseListener implements KeyActionListener {

    private WeShopMessageHistroyListView view;

    public ResultOnCloseListener(final WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void onKey(final int keyCode) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            WeShopMessageHistroyListView.getActivity(view).setResult(60235);
        }
    }

}
