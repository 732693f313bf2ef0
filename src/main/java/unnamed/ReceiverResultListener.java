/*
 * Handles results from the receiver screens opened with request code 60234. For result codes 10002
 * or 10003 that carry a ReceiverInfo extra, it shows the address and phone rows, hides the
 * empty-receiver row and fills them in. It records the receiver id on the cart view. When that
 * receiver differs from the one shipping was last worked out for, it starts ShippingFeeTask on a
 * new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.view.WeShopOrderCartView;

public final class ReceiverResultListener
    implements ActivityResultListener
{

    final WeShopOrderCartView view;

    public ReceiverResultListener(WeShopOrderCartView weshopordercartview)
    {
        view = weshopordercartview;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003))
        {
            // data is read without a null check, so these result codes must come with an intent.
            ReceiverInfo receiverinfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
            if (receiverinfo != null)
            {
                WeShopOrderCartView.getAddressView(view).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getPhoneView(view).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getEmptyReceiverView(view).setVisibility(View.GONE);
                String prefix = WeShopOrderCartView.getActivity(view).getResources().getString(R.string.order_receiver_prefix);
                // The short address wins, and the full address is used only when it is empty; if
                // both are empty, the text keeps its old value. e.g. name "A" with address "X"
                // gives prefix + " A  X".
                if (!receiverinfo.address.equals(""))
                {
                    WeShopOrderCartView.getAddressView(view).setText(prefix + " " + receiverinfo.receiverName + "  " + receiverinfo.address);
                } else
                if (!receiverinfo.fullAddress.equals(""))
                {
                    WeShopOrderCartView.getAddressView(view).setText(prefix + " " + receiverinfo.receiverName + "  " + receiverinfo.fullAddress);
                }
                WeShopOrderCartView.getPhoneView(view).setText(receiverinfo.mobileNumber);
                WeShopOrderCartView.setReceiverId(view, (long)receiverinfo.id);
                // Recalculate shipping only when the chosen receiver changed
                if (WeShopOrderCartView.getShippingReceiverId(view) != receiverinfo.id)
                {
                    // The id is stored before the thread starts, so another result for the same
                    // receiver starts no second fee request.
                    WeShopOrderCartView.setShippingReceiverId(view, receiverinfo.id);
                    (new Thread(new ShippingFeeTask(this, receiverinfo))).start();
                    return;
                }
            }
        }
    }
}
