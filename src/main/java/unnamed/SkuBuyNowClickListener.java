/*
 * Handles the buy-now button in two steps. While the panel is collapsed, a click expands it; once
 * the panel is open, a click launches the purchase action if the network is available.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class SkuBuyNowClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public SkuBuyNowClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    public final void onClick(View v) {
        if (WeShopDetailPageView.isCollapsed(this.view)) {
            WeShopDetailPageView.getPanel(this.view).setVisibility(View.VISIBLE);
            // setRotation exists only from API 11, so older devices skip flipping the arrow.
            if (Build.VERSION.SDK_INT >= 11)
                WeShopDetailPageView.getArrowView(this.view).setRotation(180.0F);
            // The animation gets the panel's current height as a positive value, plus 15.
            new HeightAnimationTask(this.view).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getPanel(this.view).getHeight())), Integer.valueOf(15)});
        } else if (NetworkUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.view))) {
            ActionItem action = new ActionItem();
            action.actionType = 230;
            // Appends the chosen SKU id and count to the detail's action parameter, for example
            // '&SkuID=7&BuyCount=2'.
            action.actionParam = WeShopDetailPageView.getDetail(this.view).actionParam + "&SkuID=" + WeShopDetailPageView.getSkuId(this.view) + "&BuyCount=" + WeShopDetailPageView.getCounter(this.view).getValue();
            ActionLauncher.startAction(WeShopDetailPageView.getActivity(this.view), action, null);
        }
    }
}
