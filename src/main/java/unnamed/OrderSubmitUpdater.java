/*
 * Applies a recalculated submit response to the order view, which it reaches through the
 * ReceiverRefreshTask's listener. On success it stores the price info, then swaps in the coupon
 * and bonus amounts when present and redraws the total after each swap.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopOrderSubmitView;

final class OrderSubmitUpdater implements Runnable {
    private ReceiverRefreshTask owner;
    private SubmitResponse result;

    OrderSubmitUpdater(ReceiverRefreshTask owner, SubmitResponse result) {
        this.owner= owner;
        this.result= result;
    }

    @Override
    public final void run() {
        // When the status reports no success, only the status message is shown, and prices and
        // deductions stay as they were.
        if (this.result.status.success) {
            WeShopOrderSubmitView.setPriceInfo(this.owner.listener.orderView, this.result);
            // A coupon amount counts only when the response has coupons and a non-empty selected
            // value; otherwise the current coupon deduction stays.
            if (this.result.coupons.count > 0
                    && this.result.coupons.selected != null
                    && this.result.coupons.selected.value != null
                    && !this.result.coupons.selected.value.equals("")) {
                // The old coupon deduction is reverted before the field is replaced, and then the
                // new one is applied. In the other order, revertDeduction would receive the new
                // amount instead of the old one.
                WeShopOrderSubmitView.revertDeduction(this.owner.listener.orderView, WeShopOrderSubmitView.getCouponDeduction(this.owner.listener.orderView));
                // parseDouble throws NumberFormatException on a value that is not a number, and
                // nothing here catches it.
                WeShopOrderSubmitView.setCouponDeduction(this.owner.listener.orderView, Double.parseDouble(this.result.coupons.selected.value));
                WeShopOrderSubmitView.applyDeduction(this.owner.listener.orderView, WeShopOrderSubmitView.getCouponDeduction(this.owner.listener.orderView));
                // The total is redrawn as the currency symbol plus two decimals, so 57.5 shows as
                // the symbol and then 57.50.
                WeShopOrderSubmitView.getTotalView(this.owner.listener.orderView).setText((new StringBuilder(String.valueOf(WeShopOrderSubmitView.getCurrencySymbol(this.owner.listener.orderView)))).append(String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.owner.listener.orderView)) })).toString());
            }
            // Like the coupon check, a missing or empty bonus amount keeps the old deduction.
            if (this.result.bonus != null
                    && this.result.bonus.selected != null
                    && this.result.bonus.selected.value != null
                    && !this.result.bonus.selected.value.equals("")) {
                WeShopOrderSubmitView.revertDeduction(this.owner.listener.orderView, WeShopOrderSubmitView.getBonusDeduction(this.owner.listener.orderView));
                WeShopOrderSubmitView.setBonusDeduction(this.owner.listener.orderView, Double.parseDouble(this.result.bonus.selected.value));
                WeShopOrderSubmitView.applyDeduction(this.owner.listener.orderView, WeShopOrderSubmitView.getBonusDeduction(this.owner.listener.orderView));
                WeShopOrderSubmitView.getTotalView(this.owner.listener.orderView).setText((new StringBuilder(String.valueOf(WeShopOrderSubmitView.getCurrencySymbol(this.owner.listener.orderView)))).append(String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.owner.listener.orderView)) })).toString());
            }

        } else
            WeShopOrderSubmitView.showMessage(this.owner.listener.orderView, WeShopOrderSubmitView.getActivity(this.owner.listener.orderView), this.result.status.message);
    }
}
