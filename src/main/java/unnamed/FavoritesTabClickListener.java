/*
 * Switches the detail page to tab 2 on any click. The clicked view is ignored, and drawing the tab
 * is left to the page's setTab.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

/**
 * 商品详情，切换到Tab2
 */
public final class FavoritesTabClickListener implements View.OnClickListener {

    /**
     * 商品详情View
     */
    private WeShopDetailPageView pageView;

    /**
     * 构造函数
     * 
     * @param v 商品详情View
     */
    public FavoritesTabClickListener(WeShopDetailPageView v) {
        pageView = v;
    }

    @Override
    public final void onClick(View v) {
        pageView.setTab(2);
    }
}
