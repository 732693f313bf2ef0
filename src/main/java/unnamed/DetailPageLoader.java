package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.zhui.client3780845.MyApplication;
import cn.zhui.client3780845.view.WeShopDetailPageView;

// 刷新回调函数，用于加载详细页面的购物车数量以及附加数据
public final class DetailPageLoader implements RefreshCallback {

    /**
     * 商品详情View
     */
    private WeShopDetailPageView pageView;

    /**
     * 商品详情数据
     */
    private WeShopItemInfo data;

    /**
     * 构造函数
     * 
     * @param v 商品详情View
     * @param d 商品详情数据
     */
    public DetailPageLoader(WeShopDetailPageView v, WeShopItemInfo d) {
        pageView = v;
        data = d;
    }

    @Override
    public final void refresh() {

        // The cart count is only loaded when the page has a cart target and the shop has its cart
        // enabled; otherwise the current task field is left as it was.
        if (WeShopDetailPageView.getCartBadge(pageView) != null && data.shop.cartEnabled) {
            WeShopDetailPageView.setCartCountTask(pageView,
                    new CartCountLoadTask(WeShopDetailPageView.getActivity(pageView),
                            WeShopDetailPageView.getCartBadge(pageView), null, false));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // From Honeycomb on, the shared pool is passed so this task runs in parallel with
                // other AsyncTasks, not queued behind them on the serial default executor; a pool
                // made per refresh would keep its idle threads for good.
                WeShopDetailPageView.getCartCountTask(pageView).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                WeShopDetailPageView.getCartCountTask(pageView).execute();
            }
        }

        // The extra detail data is loaded unless the application-wide flag says to skip it,
        // independent of the cart branch above.
        if (!MyApplication.skipDetailExtra) {
            WeShopDetailPageView.setDetailExtraTask(pageView,
                    new DetailExtraTask(WeShopDetailPageView.getActivity(pageView)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getDetailExtraTask(pageView).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                WeShopDetailPageView.getDetailExtraTask(pageView).execute();
            }
        }
    }
}
