/*
 * CityListTask posts this to the address-add view's UI handler when the result status is not
 * successful. It keeps the task only to reach the view through its listener, and keeps the result
 * for its status.message, which becomes the dialog text.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopReceiverAddressAddView;

/**
 * Shows the server's status message when the city list request fails.
 */
final class CityListFailureRunnable
        implements Runnable {
    private CityListTask task;
    private CityListResult cityInfo;

    CityListFailureRunnable(CityListTask paramCityListTask, CityListResult paramCityListResult) {
        this.task = paramCityListTask;
        this.cityInfo = paramCityListResult;
    }

    public final void run() {
        WeShopReceiverAddressAddView.showMessageDialog(this.task.listener.addressView, WeShopReceiverAddressAddView.getActivity(this.task.listener.addressView),
                this.cityInfo.status.message);
    }
}
