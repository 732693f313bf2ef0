package unnamed;

import cn.zhui.client3780845.view.WeShopReceiverAddressAddView;

/**
 * Shows the server's status message; despite the name it is used for the failure path.
 */
final class CityListSuccessRunnable
        implements Runnable {
    private CityListTask task;
    private CityListResult cityInfo;

    CityListSuccessRunnable(CityListTask paramCityListTask, CityListResult paramCityListResult) {
        this.task = paramCityListTask;
        this.cityInfo = paramCityListResult;
    }

    public final void run() {
        WeShopReceiverAddressAddView.showMessageDialog(this.task.listener.addressView, WeShopReceiverAddressAddView.getActivity(this.task.listener.addressView),
                this.cityInfo.status.message);
    }
}
