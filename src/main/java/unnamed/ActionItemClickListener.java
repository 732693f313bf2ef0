/*
 * Handles a click on a cart item by launching the item's action. Type 260 goes through
 * startActionWithSubs with a login flag, and only when the network is reachable. Every other type,
 * 250 included, goes to startContextAction with the adapter's context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.main;

final class ActionItemClickListener
    implements View.OnClickListener
{
    private CartAdapter adapter;
    private ActionItem item;

    ActionItemClickListener(CartAdapter adapter, ActionItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view)
    {
        // Type 250 takes the same path as any type other than 260, so the outer test changes
        // nothing for it.
        if ((item.actionType == 250) || (item.actionType == 260))
        {
            if (item.actionType == 260)
            {
                // With no network a type-260 click does nothing and shows no message.
                if (NetworkUtil.isNetworkAvailable(adapter.context))
                {
                    // The third argument is "1" for a logged-in user and "0" otherwise.
                    if (main.getUserState(adapter.activity).loggedIn)
                        ActionLauncher.startActionWithSubs(adapter.activity, item, "1", null, null);
                    else
                        ActionLauncher.startActionWithSubs(adapter.activity, item, "0", null, null);
                }
            }
            else
                ActionLauncher.startContextAction(adapter.context, item, null);
        }
        else
            ActionLauncher.startContextAction(adapter.context, item, null);
    }
}
