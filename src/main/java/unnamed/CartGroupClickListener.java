/*
 * Opens the group dialog for one cart item when its row is tapped. It looks up the item's groupId
 * in the cart view's groupOptions and groupPromotions maps and passes both lists to the dialog,
 * along with the view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class CartGroupClickListener implements android.view.View.OnClickListener {
    private OrderCartAdapter adapter;
    private CartItem item;

    CartGroupClickListener(OrderCartAdapter adapter, CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderCartView.showGroupDialog(adapter.view, item.groupId, (List) adapter.view.groupOptions.get(Integer.valueOf(item.groupId)), (ArrayList) adapter.view.groupPromotions.get(Integer.valueOf(item.groupId)));
    }
}
