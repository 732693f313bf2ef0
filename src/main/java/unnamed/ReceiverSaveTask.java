/*
 * Runs on a worker thread to send the validated receiver info either as a new address or as a
 * change, chosen by the view's isModify flag. An add builds a query-string URL to WsReceiverAdd
 * and parses the response into ReceiverSaveResult; a change calls ApiClient.modifyReceiver. On
 * success the activity returns the receiver info with result code 10003 for an add or 10001 for a
 * change, and finishes. Failures are posted to the UI handler, and an exception posts
 * ReceiverSaveFailRunnable with the api_load_fail text.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class ReceiverSaveTask implements Runnable {
    final ReceiverSaveClickListener listener;

    ReceiverSaveTask(ReceiverSaveClickListener paramReceiverSaveClickListener) {
        this.listener = paramReceiverSaveClickListener;
    }

    public final void run() {
        try {
            ActionResult modifyResult;

            if (!WeShopReceiverAddressAddView.isModify(this.listener.addressView)) {
                BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.listener.addressView);
                ReceiverInfo receiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addressView);
                // Only postcode, address, receiver name and mobile number are URL-encoded; ids,
                // area code, phone number and extension are appended as they are, and IsDefault is
                // written as true or false. The one-argument URLEncoder.encode uses the platform
                // default charset.
                String url = AppConfig.getServerUrl(activity, "") + "/weshop/user/WsReceiverAdd." + AppConfig.pageExtension + "?Province=" + receiverInfo.province + "&City=" + receiverInfo.city + "&District=" + receiverInfo.district + "&postCode=" + URLEncoder.encode(receiverInfo.postCode) + "&address=" + URLEncoder.encode(receiverInfo.address) + "&receiverName=" + URLEncoder.encode(receiverInfo.receiverName) + "&mobileNumber=" + URLEncoder.encode(receiverInfo.mobileNumber) + "&areaCode=" + receiverInfo.areaCode + "&phoneNumber=" + receiverInfo.phoneNumber + "&phoneExt=" + receiverInfo.phoneExt + "&IsDefault=" + receiverInfo.isDefault + AppConfig.getCommonParams(activity);
                ReceiverSaveResult receiverSaveResult = new ReceiverSaveResult(HttpClient.request(activity, url, 0, true, false));
                if (receiverSaveResult.actionResult.success) {
                    Intent intent = new Intent();
                    // The server-assigned receiver id is copied into the receiver info before that
                    // object goes into the result intent, so the caller receives the new id.
                    receiverInfo.id = receiverSaveResult.receiverId;
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addressView));
                    WeShopReceiverAddressAddView.getActivity(this.listener.addressView).setResult(10003, intent);
                    WeShopReceiverAddressAddView.getActivity(this.listener.addressView).finish();
                } else {
                    // An unsuccessful add shows the server message from the parsed result through
                    // ReceiverAddFailRunnable.
                    WeShopReceiverAddressAddView.getUiHandler(this.listener.addressView).post(new ReceiverAddFailRunnable(this, receiverSaveResult));
                }
            } else {
                // A change sends the same receiver info object through ApiClient.modifyReceiver
                // instead of building a URL here.
                modifyResult = ApiClient.modifyReceiver(WeShopReceiverAddressAddView.getActivity(this.listener.addressView), WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addressView));

                if (modifyResult.success) {
                    Intent intent = new Intent();
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addressView));
                    // Result code 10001 differs from the 10003 used after an add.
                    WeShopReceiverAddressAddView.getActivity(this.listener.addressView).setResult(10001, intent);
                    WeShopReceiverAddressAddView.getActivity(this.listener.addressView).finish();
                } else {
                    WeShopReceiverAddressAddView.getUiHandler(this.listener.addressView).post(new ReceiverSaveFailRunnable(this, modifyResult));
                }
            }
            // Dismissed after the result is handled, whether the activity finished or a failure
            // was posted.
            this.listener.addressView.loadingDialog.dismiss();
        } catch (Exception localException) {
            this.listener.addressView.loadingDialog.dismiss();
            localException.printStackTrace();
            // The exception path builds an ActionResult holding only the api_load_fail text, so
            // ReceiverSaveFailRunnable can show it like a server failure.
            ActionResult failure = new ActionResult();
            failure.message = WeShopReceiverAddressAddView.getActivity(this.listener.addressView).getString(R.string.api_load_fail);
            WeShopReceiverAddressAddView.getUiHandler(this.listener.addressView).post(new ReceiverSaveFailRunnable(this, failure));
        }
    }
}
