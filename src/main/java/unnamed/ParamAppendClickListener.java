/*
 * Dialog button handler for the second action of an order row. It makes sure the action's
 * parameter string carries the item id and order id from the group's first order item and the
 * group's user id. It then enables the action and starts it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeShopMyOrderView;

final class ParamAppendClickListener
    implements android.content.DialogInterface.OnClickListener
{

    private SecondActionClickListener source;

    ParamAppendClickListener(SecondActionClickListener secondactionclicklistener)
    {
        source = secondactionclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Each key is added only when its name appears nowhere in the string, so repeated clicks
        // do not add it again; e.g. "a=1" becomes "a=1&itemid=5&OID=9&toUID=3".
        if (((ActionItem)source.group.actions.get(1)).actionParam.indexOf("itemid") < 0)
        {
            ((ActionItem)source.group.actions.get(1)).actionParam = ((ActionItem)source.group.actions.get(1)).actionParam + "&itemid=" + ((OrderItem)source.group.orderItems.get(0)).itemId;
        }
        if (((ActionItem)source.group.actions.get(1)).actionParam.indexOf("OID") < 0)
        {
            ((ActionItem)source.group.actions.get(1)).actionParam = ((ActionItem)source.group.actions.get(1)).actionParam + "&OID=" + ((OrderItem)source.group.orderItems.get(0)).orderId;
        }
        // toUID goes with the second action too, which is the one started below.
        if (((ActionItem)source.group.actions.get(1)).actionParam.indexOf("toUID") < 0)
        {
            ((ActionItem)source.group.actions.get(1)).actionParam = ((ActionItem)source.group.actions.get(1)).actionParam + "&toUID=" + source.group.userId;
        }
        ((ActionItem)source.group.actions.get(1)).enabled = true;
        // The callback comes from the my-order view that the adapter belongs to.
        ActionLauncher.startActionWithSubs(source.adapter.activity, (ActionItem)source.group.actions.get(1), WeShopMyOrderView.getActionCallback(source.adapter.view), null, null);
    }
}
