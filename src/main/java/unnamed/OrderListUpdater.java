/*
 * Main-thread step run after a page of orders loads. It hides the footer, appends the response's
 * orders to the view's list, shows them, and then clears the loading flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopMyOrderView;

import java.util.Iterator;

public final class OrderListUpdater
    implements Runnable
{
    private WeShopMyOrderView view;

    public OrderListUpdater(WeShopMyOrderView weshopmyorderview)
    {
        view = weshopmyorderview;
    }

    @Override
    public final void run()
    {
        WeShopMyOrderView.getFooterView(view).setVisibility(View.GONE);
        if (WeShopMyOrderView.getOrderResponse(view).orders.size() > 0)
        {
            // Orders are appended, so the view's list grows page by page.
            for (Iterator iterator = WeShopMyOrderView.getOrderResponse(view).orders.iterator(); iterator.hasNext(); WeShopMyOrderView.getOrders(view).add((OrderGroup)iterator.next()));
            // Later pages point the existing adapter at the list and notify it, while page one
            // builds a new adapter on the list and sets it on the list view.
            if (WeShopMyOrderView.getPageIndex(view) > 1)
            {
                WeShopMyOrderView.getAdapter(view).items = WeShopMyOrderView.getOrders(view);
                WeShopMyOrderView.getAdapter(view).notifyDataSetChanged();
            } else
            {
                WeShopMyOrderView.setAdapter(view, new OrderItemAdapter(view, WeShopMyOrderView.getActivity(view), WeShopMyOrderView.getAdapterHelper(view), WeShopMyOrderView.getOrders(view)));
                WeShopMyOrderView.getListView(view).setAdapter(WeShopMyOrderView.getAdapter(view));
            }
        }
        // This runs even when the page is empty, so a later load is allowed again.
        WeShopMyOrderView.setLoading(view, false);
    }
}
