/*
 * Click handler for checkout on the order cart screen, which lets the order be submitted only once
 * the cart info has a receiver address.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopOrderCartView;

public final class CheckoutClickListener
    implements android.view.View.OnClickListener
{

    final WeShopOrderCartView view;

    public CheckoutClickListener(WeShopOrderCartView weshopordercartview)
    {
        view = weshopordercartview;
    }

    @Override
    public final void onClick(View view1)
    {
        // With an address, the loading dialog opens and the checkout work is queued on the view's
        // handler; without one, a fixed message is shown and nothing is sent.
        if (WeShopOrderCartView.getCartInfo(view).receiverAddress != null)
        {
            WeShopOrderCartView.getLoadingDialog(view).show();
            WeShopOrderCartView.getHandler(view).post(new CheckoutRunnable(this));
            return;
        } else
        {
            WeShopOrderCartView.showMessage(view, WeShopOrderCartView.getActivity(view), "\u8BF7\u586B\u5199\u6536\u8D27\u5730\u5740\uFF01");
            return;
        }
    }
}
