/*
 * Holds the views of one my-order row so a recycled row needs no lookups; OrderItemAdapter fills
 * it and stores it as the row tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.view.WeShopMyOrderView;

public final class OrderItemHolder
{

    TextView priceView;
    TextView firstActionView;
    ImageView imageView;
    TextView shopView;
    TextView secondActionView;
    TextView subtitleView;
    TextView titleView;
    TextView countView;

    OrderItemHolder(WeShopMyOrderView weshopmyorderview)
    {
    }
}
