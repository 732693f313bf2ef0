/*
 * Sets the personal center's loading view to GONE, so it also takes no layout space, each time the
 * task runs.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopPersonalCenterView;

/**
 * Hides the loading view.
 */
public final class PersonalCenterHideTask implements Runnable {
    private WeShopPersonalCenterView view;

    public PersonalCenterHideTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(View.GONE);
    }
}
