/*
 * Runs when the city list request succeeds but the result has no children. Its only job is to post
 * a CityListEmptyMessageRunnable to the address-add view's UI handler.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopReceiverAddressAddView;

final class CityListEmptyRunnable implements Runnable {
    final CityListTask task;

    CityListEmptyRunnable(CityListTask paramCityListTask) {
        this.task = paramCityListTask;
    }

    public final void run() {
        WeShopReceiverAddressAddView.getUiHandler(this.task.listener.addressView).post(new CityListEmptyMessageRunnable(this));
    }
}
