/*
 * Caches one cart row's child views. Shop rows fill nameView, priceView, remarkInput and
 * textWatcher, and goods rows fill the rest, so the adapter can tell which layout a recycled
 * holder has from whether nameView or titleView is null.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3780845.view.WeShopOrderCartView;

public final class CartViewHolder {
    TextView actionView;
    TextView countView;
    TextView discountView;
    TextView extraView;
    RelativeLayout groupLayout;
    TextView groupNameView;
    RelativeLayout groupRow;
    LinearLayout optionLayout;
    TextView titleView;
    TextView tagView;
    CartViewHolder(WeShopOrderCartView view) {
    }

    EditText remarkInput;
    CartItemTextWatcher textWatcher;
    TextView nameView, priceView, optionView;
}
