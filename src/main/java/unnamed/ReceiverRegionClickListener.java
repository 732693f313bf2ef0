/*
 * Handles a click on the region field of the address-add view. It shows the loading dialog, then
 * fetches the city list on a new thread through CityListTask, which reaches the view through the
 * package-visible addressView field.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopReceiverAddressAddView;

public final class ReceiverRegionClickListener
        implements View.OnClickListener {
    final WeShopReceiverAddressAddView addressView;

    public ReceiverRegionClickListener(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView) {
        this.addressView = paramWeShopReceiverAddressAddView;
    }

    public final void onClick(View paramView) {

        this.addressView.loadingDialog.show();
        new Thread(new CityListTask(this)).start();
    }
}
