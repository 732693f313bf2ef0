/*
 * Rebuilds the cart list from the result stored on the cart view. A result with no groups shows
 * the empty-cart layout and hides both buttons and the list. Otherwise the groups are flattened
 * into one list of CartItem rows, and a new ShopCartAdapter is bound to the list view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopCartView;

import java.util.ArrayList;

public final class CartRefreshTask implements Runnable { 
    private WeShopCartView view;
    public CartRefreshTask(WeShopCartView weShopCartView) {
        this.view = weShopCartView;
    }

    @Override
    public void run() {
            // Because && binds tighter than ||, a null groups list alone shows the empty layout,
            // while an empty list counts only when the status is successful.
            if(WeShopCartView.getCartResult(view).groups == null || WeShopCartView.getCartResult(view).status.success == true && (WeShopCartView.getCartResult(view).groups.size()) == 0) {
                view.findViewById(R.id.emptycart_layout).setVisibility(View.VISIBLE);
                view.findViewById(R.id.rl_backtobutton).setVisibility(View.GONE);
                view.findViewById(R.id.rl_checkbutton).setVisibility(View.GONE);
                view.findViewById(R.id.listView_cart).setVisibility(View.GONE);
            }else {
                ArrayList<CartGroup> groups = WeShopCartView.getCartResult(view).groups;
                // A new list replaces the old one on every run, so rows from an earlier load never
                // carry over.
                WeShopCartView.setCartItems(view, new ArrayList<CartItem>());
                for(int i=0; i<groups.size(); i++){
                    // Each group becomes a row carrying only its id, label and note; the adapter
                    // draws rows whose info is null with the shop-name layout.
                    CartItem group = new CartItem();
                    group.groupId = groups.get(i).id;
                    group.label = groups.get(i).label;
                    group.groupNote = groups.get(i).note;
                    // 仅有一个分组时不显示组名
                    if(WeShopCartView.getCartResult(view).groups.size() != 1) {
                        WeShopCartView.getCartItems(view).add(group);
                    }
                    for(int j=0; j<groups.get(i).items.size(); j++){
                        WeShopCartView.getCartItems(view).add(groups.get(i).items.get(j));
                    }
                }
                // The total starts at 0.00, matching the new adapter, whose constructor sets every
                // checked-state entry to false.
                WeShopCartView.getTotalText(view).setText("0.00");
                WeShopCartView.setCartAdapter(new ShopCartAdapter(view, WeShopCartView.getActivity(view), WeShopCartView.getCartItems(view)));
                WeShopCartView.getListView(view).setAdapter(WeShopCartView.getCartAdapter());
            }
        
    }

}
