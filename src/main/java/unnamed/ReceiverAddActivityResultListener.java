/*
 * Receives the region picker's result for the address-add view; CityListTask starts that picker
 * with request code 60234. On result code 10000 it stores the preCity list in the view. It then
 * copies up to three picked levels, in the order province, city and district, into both the text
 * views and the receiver info ids. Any level beyond the list's length keeps its earlier text and
 * id.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3780845.view.WeShopReceiverAddressAddView;

public final class ReceiverAddActivityResultListener
        implements ActivityResultListener {
    private WeShopReceiverAddressAddView addressView;

    public ReceiverAddActivityResultListener(WeShopReceiverAddressAddView addressView) {
        this.addressView = addressView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent paramIntent) {
        // Both codes must match. Any other request or result, such as a cancelled picker, leaves
        // the view and the receiver info untouched.
        if ((requestCode == 60234) && (resultCode == 10000)) {
            // The stored list replaces any earlier one and is null when the intent has no preCity
            // extra.
            WeShopReceiverAddressAddView.setPreCityList(this.addressView, paramIntent.getParcelableArrayListExtra("preCity"));
            // Entry 0 is the province; a null or empty list changes nothing beyond the stored
            // list.
            if ((WeShopReceiverAddressAddView.getPreCityList(this.addressView) != null) && (WeShopReceiverAddressAddView.getPreCityList(this.addressView).size() > 0)) {
                WeShopReceiverAddressAddView.getProvinceTextView(this.addressView).setText(((CityInfo) WeShopReceiverAddressAddView.getPreCityList(this.addressView).get(0)).name);
                WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).province = ((CityInfo) WeShopReceiverAddressAddView.getPreCityList(this.addressView).get(0)).id;

                // For example, a two-entry list sets province and city and leaves district as it
                // was. If no district was picked before, the save listener's district check then
                // still fails.
                if (WeShopReceiverAddressAddView.getPreCityList(this.addressView).size() > 1) {
                    WeShopReceiverAddressAddView.getCityTextView(this.addressView).setText(((CityInfo) WeShopReceiverAddressAddView.getPreCityList(this.addressView).get(1)).name);
                    WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).city = ((CityInfo) WeShopReceiverAddressAddView.getPreCityList(this.addressView).get(1)).id;

                    // A third entry fills the district; entries past index 2 are ignored.
                    if (WeShopReceiverAddressAddView.getPreCityList(this.addressView).size() > 2) {
                        WeShopReceiverAddressAddView.getDistrictTextView(this.addressView).setText(((CityInfo) WeShopReceiverAddressAddView.getPreCityList(this.addressView).get(2)).name);
                        WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).district = ((CityInfo) WeShopReceiverAddressAddView.getPreCityList(this.addressView).get(2)).id;
                    }
                }
            }
        }
    }
}
