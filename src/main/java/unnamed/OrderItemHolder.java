package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.view.WeShopMyOrderView;

/**
 * Keeps the row's child views so a recycled row skips findViewById.
 */
public final class OrderItemHolder
{

    TextView countView;
    TextView firstActionView;
    ImageView imageView;
    TextView priceView;
    TextView secondActionView;
    TextView subtitleView;
    TextView titleView;
    TextView totalView;

    /**
     * The view argument is not used.
     */
    OrderItemHolder(WeShopMyOrderView weshopmyorderview)
    {
    }
}
