/*
 * Recomputes the detail page's total whenever the quantity counter changes, as the unit price
 * times the counter value, formatted to two decimals after the price symbol.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class QuantityChangeListener implements IntValueListener { 
    private WeShopDetailPageView view;
    public QuantityChangeListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }
    @Override
    public void onValueChanged(int value) {
        // The value argument is ignored and the counter is read again. Example: counter 3 and unit
        // price 9.5 with symbol "$" give "$28.50".
        WeShopDetailPageView.getTotalText(view).setText(WeShopDetailPageView.getDetail(view).item.priceInfo.symbol + String.format("%.2f", Double.valueOf(WeShopDetailPageView.getCounter(view).getValue() * WeShopDetailPageView.getUnitPrice(view))));
    }

}
