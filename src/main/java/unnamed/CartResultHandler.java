/*
 * Activity-result listener for the cart view that reloads the cart after the user returns from
 * another screen, depending on the request and result codes.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopCartView;

public final class CartResultHandler implements ActivityResultListener { 
    private WeShopCartView view;
    public CartResultHandler(WeShopCartView weShopCartView) {
        this.view = weShopCartView;
    }

    /**
     * 根据返回的请求码和结果码重新加载购物车
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 60123, only result code 10009 triggers a reload; any other result for
        // that request is ignored.
        if(requestCode == 60123 && resultCode == 10009) {
            WeShopCartView.reloadCart(view);
        }
        // Request code 60234 is the one FavoriteListTask passes to startActivityForResult. Any
        // result for it reloads, but only when a refresh is pending. The pending flag is cleared
        // first, and the cart checkbox icon goes back to unchecked.
        if(requestCode == 60234) {
            if(WeShopCartView.isPendingRefresh(view)) {
                WeShopCartView.setPendingRefresh(view, false);
                WeShopCartView.reloadCart(view);
                WeShopCartView.getCartIcon(view).setImageDrawable(WeShopCartView.getActivity(view).getResources().getDrawable(R.drawable.icon_checkbox_unchecked));
            }
        }
    }

}
