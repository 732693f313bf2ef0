/*
 * Click handler on the order cart screen that passes the cart info's action link to
 * ActionLauncher.postRequest, with null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopOrderCartView;

public final class OrderCartActionListener
    implements android.view.View.OnClickListener
{

    private WeShopOrderCartView view;

    public OrderCartActionListener(WeShopOrderCartView weshopordercartview)
    {
        view = weshopordercartview;
    }

    @Override
    public final void onClick(View view1)
    {
        ActionLauncher.postRequest(WeShopOrderCartView.getActivity(view), WeShopOrderCartView.getCartInfo(view).actionLink, null);
    }
}
