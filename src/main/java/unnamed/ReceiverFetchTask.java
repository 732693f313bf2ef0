/*
 * Background step for ReceiverClickListener. It loads the user's receiver list through ApiClient
 * and opens BaseActivity with that list and an action item of type 210. It uses request code
 * 60234, the code ReceiverResultListener checks.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopOrderCartView;

final class ReceiverFetchTask
    implements Runnable
{

    private ReceiverClickListener owner;

    ReceiverFetchTask(ReceiverClickListener receiverclicklistener)
    {
        owner = receiverclicklistener;
    }

    @Override
    public final void run()
    {
        try
        {
            ReceiverList receiverinforesult = ApiClient.getReceiverList((Context)WeShopOrderCartView.getActivity(owner.view));
            Intent intent = new Intent(WeShopOrderCartView.getActivity(owner.view), cn.zhui.client3780845.BaseActivity.class);
            ActionItem actionitem = new ActionItem();
            actionitem.actionType = 210;
            intent.putExtra("ReceiverInfo", receiverinforesult);
            intent.putExtra("ActionItem", actionitem);
            WeShopOrderCartView.getActivity(owner.view).startActivityForResult(intent, 60234);
            // The loading dialog is closed after the activity starts, and again after a caught
            // exception; a failure shows the user nothing else.
            WeShopOrderCartView.getLoadingDialog(owner.view).dismiss();
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        WeShopOrderCartView.getLoadingDialog(owner.view).dismiss();
    }
}
