/*
 * Caches a coupon row's name TextView for OrderSubmitAdapter; the view argument is unused.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3780845.view.WeShopOrderSubmitView;

public final class OrderSubmitViewHolder {
    TextView nameView;

    OrderSubmitViewHolder(WeShopOrderSubmitView view) {
    }
}
