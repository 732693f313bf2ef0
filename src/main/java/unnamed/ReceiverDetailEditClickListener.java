/*
 * Opens the receiver edit screen from the address detail view. It passes BaseActivity the current
 * receiver info, IsModify true and an ActionItem of type 213, and starts it for a result with
 * request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopReceiverAddressDetailView;

public final class ReceiverDetailEditClickListener
        implements View.OnClickListener {
    private WeShopReceiverAddressDetailView view;

    public ReceiverDetailEditClickListener(WeShopReceiverAddressDetailView paramWeShopReceiverAddressDetailView) {
        this.view = paramWeShopReceiverAddressDetailView;
    }

    public final void onClick(View paramView) {
        // The loading dialog is shown and dismissed within the same click, around the start call.
        WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
        Intent localIntent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
        localIntent.putExtra("IsModify", true);
        // The receiver info goes in as an intent extra, so its type must be Serializable or
        // Parcelable for this call to compile.
        localIntent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 213;
        localIntent.putExtra("ActionItem", localActionItem);
        WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(localIntent, 60234);
        WeShopReceiverAddressDetailView.getLoadingDialog(this.view).dismiss();
    }
}
