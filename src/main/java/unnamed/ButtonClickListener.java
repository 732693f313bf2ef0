package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.ActionView;

import java.util.ArrayList;

/**
 * Submits the chosen action with the group's fields when its button is clicked.
 */
final class ButtonClickListener
    implements View.OnClickListener
{
    private ActionViewBuilder parent;
    private ActionItem item;
    private ArrayList tags;

    ButtonClickListener(ActionViewBuilder paramActionViewBuilder, ActionItem paramActionItem, ArrayList paramArrayList)
    {
        parent = paramActionViewBuilder;
        item = paramActionItem;
        tags = paramArrayList;
    }

    public final void onClick(View paramView)
    {
        // Uses the clicked view's context and the full field list collected when the buttons were
        // built.
        ActionView.submitAction(parent.view, paramView.getContext(), item, tags);
    }
}
