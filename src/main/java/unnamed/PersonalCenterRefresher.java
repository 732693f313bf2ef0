/*
 * Calls the personal center view's static refresh with the stored view when run, so the refresh
 * can be posted or started as a Runnable.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopPersonalCenterView;

public final class PersonalCenterRefresher implements Runnable {
    private WeShopPersonalCenterView view;

    public PersonalCenterRefresher(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.refresh(this.view);
    }
}
