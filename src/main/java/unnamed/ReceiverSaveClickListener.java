/*
 * Validates the address-add form on click and starts the save. The checks run in a fixed order:
 * region, address, receiver name, phone, postcode. The first failure shows one toast and stops.
 * Each text field that passes is copied into the receiver info before the next check, so a failed
 * attempt can leave earlier fields updated. Only when every check passes does it build the full
 * address, copy the default flag, show the loading dialog and run ReceiverSaveTask on a new
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3780845.view.WeShopReceiverAddressAddView;

public final class ReceiverSaveClickListener
        implements View.OnClickListener {
    final WeShopReceiverAddressAddView addressView;

    public ReceiverSaveClickListener(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView) {
        this.addressView = paramWeShopReceiverAddressAddView;
    }

    public final void onClick(View paramView) {
        // Any region id still at 0 counts as not picked. For example, a pick that set province and
        // city but left district 0 gets the pick-region toast.
        if ((WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).province == 0) || (WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).city == 0) || (WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).district == 0)) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addressView), R.string.receiver_pick_region, Toast.LENGTH_SHORT).show();
        } else if (WeShopReceiverAddressAddView.getAddressEditText(this.addressView).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addressView), R.string.receiver_enter_address, Toast.LENGTH_SHORT).show();
        } else {
            // Copied as soon as the address is non-empty; a later failed check does not undo it.
            WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).address = WeShopReceiverAddressAddView.getAddressEditText(this.addressView).getText().toString();
            // Emptiness is a pure length check, so a name, address, phone or postcode made only of
            // spaces passes.
            if (WeShopReceiverAddressAddView.getReceiverEditText(this.addressView).getText().length() == 0) {
                Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addressView), R.string.receiver_enter_name, Toast.LENGTH_SHORT).show();
            } else {
                WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).receiverName = WeShopReceiverAddressAddView.getReceiverEditText(this.addressView).getText().toString();
                if (WeShopReceiverAddressAddView.getPhoneEditText(this.addressView).getText().length() == 0) {
                    Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addressView), R.string.receiver_enter_phone, Toast.LENGTH_SHORT).show();
                } else {
                    WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).mobileNumber = WeShopReceiverAddressAddView.getPhoneEditText(this.addressView).getText().toString();
                    if (WeShopReceiverAddressAddView.getPostCodeEditText(this.addressView).getText().length() == 0) {
                        Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addressView), R.string.receiver_enter_postcode, Toast.LENGTH_SHORT).show();
                    } else {
                        WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).postCode = WeShopReceiverAddressAddView.getPostCodeEditText(this.addressView).getText().toString();
                        // Joins the three region labels as currently shown and the street address
                        // with single spaces. For example, labels A, B and C with address "5 Main
                        // St" give "A B C 5 Main St".
                        WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).fullAddress = (WeShopReceiverAddressAddView.getProvinceTextView(this.addressView).getText() + " " + WeShopReceiverAddressAddView.getCityTextView(this.addressView).getText() + " " + WeShopReceiverAddressAddView.getDistrictTextView(this.addressView).getText() + " " + WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).address);

                        // The default flag is taken from the checkbox state at save time,
                        // overwriting any earlier value.
                        WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.addressView);
                        // The dialog is shown only once validation passes; ReceiverSaveTask
                        // dismisses it when it ends.
                        this.addressView.loadingDialog.show();
                        new Thread(new ReceiverSaveTask(this)).start();
                    }
                }
            }
        }
    }
}
