/*
 * Click handler for the receiver area of the order cart. With no receiver on file, it opens the
 * receiver editor as a first entry. Otherwise it fetches the receiver list on a new thread through
 * ReceiverFetchTask. The loading dialog shown first is closed on both paths.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopOrderCartView;

public final class ReceiverClickListener
    implements android.view.View.OnClickListener
{

    final WeShopOrderCartView view;

    public ReceiverClickListener(WeShopOrderCartView weshopordercartview)
    {
        view = weshopordercartview;
    }

    @Override
    public final void onClick(View view1)
    {
        WeShopOrderCartView.getLoadingDialog(view).show();
        if (!WeShopOrderCartView.getCartInfo(view).hasReceiver)
        {
            Intent intent = new Intent(WeShopOrderCartView.getActivity(view), cn.zhui.client3780845.BaseActivity.class);
            // The editor opens as a new, first address rather than an edit, with action type 211
            // and request code 60234.
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionitem = new ActionItem();
            actionitem.actionType = 211;
            intent.putExtra("ActionItem", actionitem);
            WeShopOrderCartView.getActivity(view).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getLoadingDialog(view).dismiss();
            return;
        } else
        {
            (new Thread(new ReceiverFetchTask(this))).start();
            return;
        }
    }
}
