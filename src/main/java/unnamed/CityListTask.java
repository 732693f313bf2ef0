/*
 * Fetches the top-level region list for the address-add view on the worker thread that
 * ReceiverRegionClickListener starts, then branches on the result. A failed status posts
 * CityListFailureRunnable, a result with children opens a picker screen for a result, and a result
 * without children posts CityListEmptyRunnable. The loading dialog that the click listener shows
 * is dismissed on the normal path and again in the exception path.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopReceiverAddressAddView;

final class CityListTask implements Runnable {
    final ReceiverRegionClickListener listener;

    CityListTask(ReceiverRegionClickListener paramReceiverRegionClickListener) {
        this.listener = paramReceiverRegionClickListener;
    }

    public final void run() {
        try {
            CityListResult cityListResult = ApiClient.getCityList(WeShopReceiverAddressAddView.getActivity(this.listener.addressView), 1);
            if (!cityListResult.status.success) {
                WeShopReceiverAddressAddView.getUiHandler(this.listener.addressView).post(new CityListFailureRunnable(this, cityListResult));
            } else {
                if (cityListResult.hasChildren) {
                    Intent localIntent = new Intent(WeShopReceiverAddressAddView.getActivity(this.listener.addressView), BaseActivity.class);
                    Bundle localBundle = new Bundle();
                    // The whole result travels serialized under cityListInfo, together with level
                    // 0, for the picker screen to read.
                    localBundle.putSerializable("cityListInfo", cityListResult);
                    localBundle.putInt("level", 0);
                    localIntent.putExtras(localBundle);
                    ActionItem localActionItem = new ActionItem();
                    localActionItem.actionType = 200005;
                    localIntent.putExtra("ActionItem", localActionItem);
                    // ReceiverAddActivityResultListener checks for request code 60234, together
                    // with result code 10000, before it reads the picked regions back from the
                    // preCity extra.
                    WeShopReceiverAddressAddView.getActivity(this.listener.addressView).startActivityForResult(localIntent, 60234);
                } else {
                    WeShopReceiverAddressAddView.getUiHandler(this.listener.addressView).post(new CityListEmptyRunnable(this));
                }
            }
            this.listener.addressView.loadingDialog.dismiss();
        } catch (Exception localException) {
            // The exception is only logged; unlike the receiver save tasks, this path posts no
            // failure message.
            this.listener.addressView.loadingDialog.dismiss();
            localException.printStackTrace();
        }
    }
}
