/*
 * Main-thread step that applies a shipping fee response to the order cart. On success it labels
 * the first option of each cart group from the matching fee entry, refreshes the cart adapter,
 * sums the positive fees into the view's shipping fee, and redraws the total as goods minus
 * discount plus shipping. On failure it shows the response message.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopOrderCartView;

final class ShippingFeeResult
    implements Runnable
{

    private ShippingFeeTask task;

    private ShippingFeeResponse response;

    ShippingFeeResult(ShippingFeeTask shippingfeetask, ShippingFeeResponse shippingfeeresponse)
    {
        task = shippingfeetask;
        response = shippingfeeresponse;
    }

    @Override
    public final void run()
    {
        if (response.result.success)
        {
            int i = 0;
            do
            {
                // Only the first CartGroupInfo of each group option is updated, and it is checked
                // against every fee entry by comparing its id with receiverId.
                if (i >= task.owner.view.groupOptions.size())
                {
                    break;
                }
                CartGroupInfo cartgroupinfo = task.owner.view.groupOptions.get(i).get(0);
                for (int k = 0; k < response.items.size(); k++)
                {
                    if (cartgroupinfo.id == response.items.get(k).receiverId)
                    {
                        // Status -1 or 0 puts the shipping label in code and the fee message in
                        // name. Status 1 puts the message in code and the formatted fee in name.
                        // Any other status leaves the group as it was.
                        switch (response.items.get(k).fee.status)
                        {
                        default:
                            break;

                        case -1: 
                        case 0:
                            cartgroupinfo.code = WeShopOrderCartView.getActivity(task.owner.view).getResources().getString(R.string.order_shipping_label);
                            cartgroupinfo.name = response.items.get(k).fee.message;
                            break;

                        case 1:
                            cartgroupinfo.code = response.items.get(k).fee.message;
                            cartgroupinfo.name = response.items.get(k).fee.feeDetail.format();
                            break;
                        }
                    }
                }

                i++;
            } while (true);
            WeShopOrderCartView.getAdapter(task.owner.view).notifyDataSetChanged();
            int j = 0;
            // The fee is reset before summing, so a new receiver replaces the old shipping instead
            // of adding to it.
            WeShopOrderCartView.setShippingFee(task.owner.view, 0);
            do
            {
                if (j >= response.items.size())
                {
                    break;
                }
                ShippingFee fee = response.items.get(j).fee;
                // Every positive, non-empty fee is added, so the shipping is the sum over shops.
                if (fee.status > 0 && fee.feeDetail != null && fee.feeDetail.value != null && !fee.feeDetail.value.equals(""))
                {
                    // e.g. fee values "5" and "7.5" give a shipping fee of 12.5.
                    WeShopOrderCartView.setShippingFee(task.owner.view, WeShopOrderCartView.getShippingFee(task.owner.view) + Double.parseDouble(fee.feeDetail.value));
                }
                j++;
            } while (true);
            // e.g. goods 100, discount 10 and shipping 12.5 show the currency symbol followed by
            // 102.50, since %.2f rounds to two places in the default locale.
            WeShopOrderCartView.getTotalText(task.owner.view).setText(WeShopOrderCartView.getCurrencySymbol(task.owner.view) + String.format("%.2f", new Object[] {
                Double.valueOf((WeShopOrderCartView.getGoodsTotal(task.owner.view) - WeShopOrderCartView.getDiscount(task.owner.view)) + WeShopOrderCartView.getShippingFee(task.owner.view))
            }));
            return;
        } else
        {
            WeShopOrderCartView.showMessage(task.owner.view, WeShopOrderCartView.getActivity(task.owner.view), response.result.message);
            return;
        }
    }
}
