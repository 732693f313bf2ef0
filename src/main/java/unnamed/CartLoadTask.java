/*
 * Background job that fetches the shopping cart through ApiClient. On a successful status it
 * stores the result on the cart view and refreshes the display. Otherwise it posts an error dialog
 * to the view's handler. The dialogs are built inside the posted runnables because run executes on
 * a worker thread. A failed status shows the server's message, and an exception shows the generic
 * load-failure string.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopCartView;

public final class CartLoadTask implements Runnable { 
    private WeShopCartView view;
    public CartLoadTask(WeShopCartView weShopCartView) {
        this.view = weShopCartView;
    }

    @Override
    public void run() {
        // Any exception, including a null result from the API call, keeps the cart's previous
        // contents and shows the load failure in the same error dialog.
        try {
            // 加载购物车内容
            ShopCartResult shopCartResult = ApiClient.getShopCart(WeShopCartView.getActivity(view));
            if(shopCartResult.status.success) {
                WeShopCartView.setCartResult(view, shopCartResult);
                // 刷新数据
                WeShopCartView.refreshDisplay(view);
            }else {
                // Each dialog's only button uses CartLoadErrorListener built with this task, and
                // the result stored on the view is left untouched.
                WeShopCartView.getHandler(view).post(() -> new AlertDialog.Builder(WeShopCartView.getActivity(view)).setIcon(R.drawable.dialog_error).setTitle(R.string.error)
                .setMessage(shopCartResult.status.message).setNeutralButton(R.string.ok, new CartLoadErrorListener(this)).show());
            }
        } catch (Exception e) {
           e.printStackTrace();
           WeShopCartView.getHandler(view).post(() -> new AlertDialog.Builder(WeShopCartView.getActivity(view)).setIcon(R.drawable.dialog_error).setTitle(R.string.error)
           .setMessage(R.string.api_load_fail).setNeutralButton(R.string.ok, new CartLoadErrorListener(this)).show());
        }        
    }

}
