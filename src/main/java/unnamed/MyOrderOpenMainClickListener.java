/*
 * Click handler on the my-order screen that returns to the app's main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.main;
import cn.zhui.client3780845.view.WeShopMyOrderView;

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
        // CLEAR_TOP with SINGLE_TOP reuses a main activity already in the task and finishes those
        // above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(view).startActivity(intent);
    }
}
