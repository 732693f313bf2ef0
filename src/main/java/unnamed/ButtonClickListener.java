/*
 * Submits one action of an ActionView when its button is clicked. It passes the clicked view's
 * context and the field list that ActionViewBuilder captured when it made the button.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.ActionView;

import java.util.ArrayList;

final class ButtonClickListener
    implements View.OnClickListener
{
    private ActionViewBuilder builder;
    private ActionItem item;
    private ArrayList fields;

    ButtonClickListener(ActionViewBuilder builder, ActionItem item, ArrayList fields)
    {
        this.builder = builder;
        this.item = item;
        this.fields = fields;
    }

    public final void onClick(View view)
    {
        ActionView.submitAction(builder.view, view.getContext(), item, fields);
    }
}
