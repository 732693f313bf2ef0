package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.main;
import cn.zhui.client3780845.view.WeShopMyOrderView;

/**
 * Returns to the main activity instead of stacking a new copy of it.
 */
public final class MyOrderOpenMainClickListener
    implements android.view.View.OnClickListener
{

    private WeShopMyOrderView view;

    public MyOrderOpenMainClickListener(WeShopMyOrderView weshopmyorderview)
    {
        view = weshopmyorderview;
    }

    @Override
    public final void onClick(View view1)
    {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(view), cn.zhui.client3780845.main.class);
        // CLEAR_TOP drops every activity above an existing main instance.
        intent.setFlags(0x4000000);
        // SINGLE_TOP reuses that instance instead of recreating it.
        intent.addFlags(0x20000000);
        WeShopMyOrderView.getActivity(view).startActivity(intent);
    }
}
