package unnamed;

import cn.zhui.client3780845.view.WeShopOrderSubmitView;

/**
 * Runs after a submit response arrives and copies its results into the order submit view. On
 * failure it only shows the server message.
 */
final class OrderSubmitUpdater implements Runnable {
    private ReceiverRefreshTask owner;
    private SubmitResponse result;

    OrderSubmitUpdater(ReceiverRefreshTask owner, SubmitResponse result) {
        this.owner= owner;
        this.result= result;
    }

    @Override
    public final void run() {
        if (this.result.status.success) {
            WeShopOrderSubmitView.applySubmitResult(this.owner.listener.view, this.result);
            // The coupon block runs only when the response lists coupons and the selected one has
            // a non-empty amount. Otherwise the old deduction is kept.
            if (this.result.coupons.count > 0
                    && this.result.coupons.selected != null
                    && this.result.coupons.selected.amount != null
                    && !this.result.coupons.selected.amount.equals("")) {
                // The previous coupon deduction is removed before the new one is stored and
                // applied, so the total never carries two coupon amounts.
                WeShopOrderSubmitView.revertDeduction(this.owner.listener.view, WeShopOrderSubmitView.getCouponDeduction(this.owner.listener.view));
                WeShopOrderSubmitView.setCouponDeduction(this.owner.listener.view, Double.parseDouble(this.result.coupons.selected.amount));
                WeShopOrderSubmitView.applyDeduction(this.owner.listener.view, WeShopOrderSubmitView.getCouponDeduction(this.owner.listener.view));
                // The total is redrawn as symbol plus two decimals, e.g. a total of 12.5 shows as
                // the symbol then "12.50".
                WeShopOrderSubmitView.getTotalView(this.owner.listener.view).setText((new StringBuilder(String.valueOf(WeShopOrderSubmitView.getCurrencySymbol(this.owner.listener.view)))).append(String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.owner.listener.view)) })).toString());
            }
            // Unlike the coupon check, a null bonus amount is not guarded here.
            if (this.result.bonus != null
                    && this.result.bonus.selected != null
                    && !this.result.bonus.selected.amount.equals("")) {
                // Same revert, store and apply order as the coupon block, kept separate so each
                // deduction can be replaced on its own.
                WeShopOrderSubmitView.revertDeduction(this.owner.listener.view, WeShopOrderSubmitView.getBonusDeduction(this.owner.listener.view));
                WeShopOrderSubmitView.setBonusDeduction(this.owner.listener.view, Double.parseDouble(this.result.bonus.selected.amount));
                WeShopOrderSubmitView.applyDeduction(this.owner.listener.view, WeShopOrderSubmitView.getBonusDeduction(this.owner.listener.view));
                WeShopOrderSubmitView.getTotalView(this.owner.listener.view).setText((new StringBuilder(String.valueOf(WeShopOrderSubmitView.getCurrencySymbol(this.owner.listener.view)))).append(String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.owner.listener.view)) })).toString());
            }

        } else
            WeShopOrderSubmitView.showMessage(this.owner.listener.view, WeShopOrderSubmitView.getActivity(this.owner.listener.view), this.result.status.message);
    }
}
