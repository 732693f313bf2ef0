package unnamed;

import android.widget.TextView;

import cn.zhui.client3780845.view.WeShopOrderCartView;

/**
 * Caches the title TextView of one cart price row.
 */
public final class CartPriceViewHolder {
    TextView titleView;

    CartPriceViewHolder(WeShopOrderCartView view) {
    }
}
