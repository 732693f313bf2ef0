/*
 * Runs on a worker thread to save the detail view's receiver as the default address through
 * ApiClient.modifyReceiver. On success it sets result code 10003 and finishes the activity. On an
 * unsuccessful result, or on an exception with the api_load_fail text, it posts
 * ReceiverDetailDefaultFailureRunnable to the UI handler. The loading dialog shown by the click
 * listener is dismissed on both the normal and the exception path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3780845.view.WeShopReceiverAddressDetailView;

final class ReceiverDetailDefaultTask implements Runnable {
    final ReceiverDetailDefaultClickListener listener;

    ReceiverDetailDefaultTask(ReceiverDetailDefaultClickListener paramReceiverDetailDefaultClickListener) {
        this.listener = paramReceiverDetailDefaultClickListener;
    }

    public final void run() {
        // This is set before the request; a failed or thrown request sets it back
        // (ReceiverDetailDefaultFailureRunnable).
        WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = true;
        try {
            ActionResult actionResult = ApiClient.modifyReceiver(WeShopReceiverAddressDetailView.getActivity(this.listener.view), WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view));
            if (!actionResult.success) {
                WeShopReceiverAddressDetailView.getUiHandler(this.listener.view).post(new ReceiverDetailDefaultFailureRunnable(this, actionResult));
            } else {
                Intent intent = new Intent();
                // 10003 is also the code ReceiverSaveTask returns after adding a receiver. The
                // intent here carries no extras.
                WeShopReceiverAddressDetailView.getActivity(this.listener.view).setResult(10003, intent);
                WeShopReceiverAddressDetailView.getActivity(this.listener.view).finish();
            }
            WeShopReceiverAddressDetailView.getLoadingDialog(this.listener.view).dismiss();
        } catch (Exception localException) {
            WeShopReceiverAddressDetailView.getLoadingDialog(this.listener.view).dismiss();
            localException.printStackTrace();
            // A fresh ActionResult carrying only the message lets the failure runnable treat a
            // thrown request the same way as a server failure.
            ActionResult failure = new ActionResult();
            failure.message = WeShopReceiverAddressDetailView.getActivity(this.listener.view).getString(R.string.api_load_fail);
            WeShopReceiverAddressDetailView.getUiHandler(this.listener.view).post(new ReceiverDetailDefaultFailureRunnable(this, failure));
        }
    }
}
