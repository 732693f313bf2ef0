package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client3780845.main;

/**
 * Cart click handler that picks how to launch an action by its type.
 */
final class ActionItemClickListener
    implements View.OnClickListener
{
    private CartAdapter holder;
    private ActionItem item;

    ActionItemClickListener(CartAdapter paramCartAdapter, ActionItem paramActionItem)
    {
        holder = paramCartAdapter;
        item = paramActionItem;
    }

    public final void onClick(View paramView)
    {
        // Type 260 launches only when the network is connected, passing "1" for a logged-in user
        // and "0" otherwise; all other types go through startContextAction.
        if ((item.actionType == 250) || (item.actionType == 260))
        {
            if (item.actionType == 260)
            {
                if (NetworkUtil.isNetworkAvailable((Context)holder.context))
                {
                    if (main.getUserState(holder.activity).loggedIn)
                        ActionLauncher.startActionWithSubs(holder.activity, item, "1", null, null);
                    else
                        ActionLauncher.startActionWithSubs(holder.activity, item, "0", null, null);
                }
            }
            else
                ActionLauncher.startContextAction((Context)holder.context, item, null);
        }
        else
            ActionLauncher.startContextAction((Context)holder.context, item, null);
    }
}
