/*
 * Shows the empty-region message in the address-add view's dialog. CityListEmptyRunnable posts it
 * to the view's UI handler, and it reaches the view through that runnable's task and listener.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopReceiverAddressAddView;

final class CityListEmptyMessageRunnable implements Runnable {
    private CityListEmptyRunnable callback;

    CityListEmptyMessageRunnable(CityListEmptyRunnable paramCityListEmptyRunnable) {
        this.callback = paramCityListEmptyRunnable;
    }

    public final void run() {
        WeShopReceiverAddressAddView.showMessageDialog(this.callback.task.listener.addressView, WeShopReceiverAddressAddView.getActivity(this.callback.task.listener.addressView),
                this.callback.task.listener.addressView.getResources().getString(R.string.receiver_region_empty));
    }
}
