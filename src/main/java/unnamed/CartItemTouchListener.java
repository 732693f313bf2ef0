/*
 * Touch handler on a cart row's discount text. It records the row position as the cart view's
 * focus position, and that item's discount as the view's focus item id.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3780845.view.WeShopCartView;

final class CartItemTouchListener implements View.OnTouchListener { 
    private ShopCartAdapter adapter;
    private int position;
    CartItemTouchListener(ShopCartAdapter cartAdapter2, int position) {
        this.adapter = cartAdapter2;
        this.position = position;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        WeShopCartView.setFocusPosition(adapter.view, position);
        WeShopCartView.setFocusItemId(adapter.view, adapter.items.get(WeShopCartView.getFocusPosition(adapter.view)).discount);
        // Returning false leaves the touch unconsumed, so the text view's own focus and click
        // handling still run after the position is recorded.
        return false;
    }

}
