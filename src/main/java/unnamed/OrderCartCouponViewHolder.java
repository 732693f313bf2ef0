package unnamed;

import android.widget.TextView;

import cn.zhui.client3780845.view.WeShopOrderCartView;

/**
 * Caches the title TextView of one coupon row.
 */
public final class OrderCartCouponViewHolder {
    TextView titleView;

    /**
     * The view argument is not stored; only the title is cached.
     */
    OrderCartCouponViewHolder(WeShopOrderCartView view) {
    }
}
